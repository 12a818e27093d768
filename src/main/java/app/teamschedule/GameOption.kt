/*
 * Pairs a display label with the game id it selects.
 */
package app.teamschedule

data class GameOption(
    val label: String,
    val gameId: Int
)
