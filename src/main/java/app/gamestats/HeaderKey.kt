package app.gamestats

/**
 * A header of the game stats list.
 */
interface HeaderKey : TeamState
