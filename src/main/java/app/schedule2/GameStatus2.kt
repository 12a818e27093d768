package app.schedule2

/**
 * The status part of a game's row: one of the status classes of this package.
 */
sealed interface GameStatus2
