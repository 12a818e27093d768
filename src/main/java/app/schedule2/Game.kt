/*
 * Schedule row for one game, holding both teams, live and final flags, and display state.
 */
package app.schedule2

data class Game(
    val gameId: Int,
    val homeTeam: Team,
    val awayTeam: Team,
    val isLiveGame: Boolean,
    val isCompleteCancelledPostponedOrForfeit: Boolean,
    val rightState: RightState,
    val bottomState: BottomState?
) : ScheduleItem {
    /**
     * Derived from gameId, so game 42 gets "game-42"; distinct games need distinct ids for unique
     * keys.
     */
    val key: String = "game-$gameId"
}
