package app.scoreboard.model

/**
 * The status part of a game's row: one of the status classes of this package.
 */
sealed interface GameStatus2
