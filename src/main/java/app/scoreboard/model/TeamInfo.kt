/*
 * Holds a team's header details; logo, record, rank, seed and football timeouts may be absent.
 */
package app.scoreboard.model

public data class TeamInfo(
    public val teamName: String,
    public val logoResource: Int?,
    public val record: String?,
    public val rank: Int?,
    public val seed: Int?,
    public val footballTimeouts: Int?,
) {
    override fun toString(): String =
        "Info(teamName=$teamName, logoResource=$logoResource, record=$record, rank=$rank, seed=$seed, " +
            "footballTimeouts=$footballTimeouts)"
}
