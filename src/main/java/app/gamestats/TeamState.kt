package app.gamestats

/**
 * One item of the team stats of a game (line score, stat row, notes).
 */
interface TeamState
