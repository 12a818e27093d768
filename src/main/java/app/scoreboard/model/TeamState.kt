/*
 * Holds one side of a game header: team id, details, score and football possession.
 */
package app.scoreboard.model

public data class TeamState(
    public val id: Int?,
    public val info: TeamInfo,
    public val score: Int?,
    public val footballPossession: Boolean,
) {
    override fun toString(): String =
        "Team(id=$id, info=$info, score=$score, footballPossession=$footballPossession)"
}
