/*
 * Bundles everything a game header draws: both teams, the game status, optional highlight text and
 * layout flags for large scores, names, possession and tooltips.
 */
package app.scoreboard.model

public data class GameHeaderState(
    public val homeTeam: TeamState,
    public val awayTeam: TeamState,
    public val status: GameStatus2,
    public val highlightText: String?,
    public val useHighlightBar: Boolean,
    public val accommodateLargeScore: Boolean,
    public val accommodateLargeNames: Boolean,
    public val possessionPossible: Boolean,
    public val canShowToolTip: Boolean,
)
