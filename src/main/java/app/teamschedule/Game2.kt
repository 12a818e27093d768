/*
 * Describes one scheduled game against an opponent, with status on the right and optional
 * broadcast details below.
 */
package app.teamschedule

data class Game2(
    val gameId: Int,
    val isHomeTeam: Boolean,
    val isCompleteCancelledPostponedOrForfeit: Boolean,
    val opponent: Team2,
    val rightState: RightState,
    val bottomState: BottomState?
) : ListItem {
    /**
     * The key comes from gameId, so gameId 42 gives game-42.
     */
    override val key = "game-$gameId"

    override fun toString(): String =
        "Game(gameId=$gameId, isHomeTeam=$isHomeTeam, " +
            "isCompleteCancelledPostponedOrForfeit=$isCompleteCancelledPostponedOrForfeit, opponent=$opponent, " +
            "rightState=$rightState, bottomState=$bottomState)"
}
