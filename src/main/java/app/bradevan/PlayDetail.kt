/*
 * Describes one play as a keyed timeline entry: its clock, its text, the acting team's short
 * names, an optional logo, and flags for scores and penalties. The nullable fields default to
 * null, so a caller can leave them out when constructing one.
 */
package app.bradevan

data class PlayDetail(
    override val key: String,
    val event: String? = null,
    val clock: String,
    val description: String,
    val teamShortName: String,
    val awayShortName: String,
    val homeShortName: String,
    val teamLogoResource: Int? = null,
    val teamLogoContentDescription: String,
    val isScore: Boolean,
    val isPenalty: Boolean,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val homeTeamScored: Boolean
) : TimelineItem {
    /**
     * The printed prefix is Play, the same one PlayItem uses, so a log line alone cannot tell the
     * two classes apart.
     */
    override fun toString(): String =
        "Play(key=$key, event=$event, clock=$clock, description=$description, teamShortName=$teamShortName, " +
            "awayShortName=$awayShortName, homeShortName=$homeShortName, teamLogoResource=$teamLogoResource, " +
            "teamLogoContentDescription=$teamLogoContentDescription, isScore=$isScore, isPenalty=$isPenalty, " +
            "homeScore=$homeScore, awayScore=$awayScore, homeTeamScored=$homeTeamScored)"
}
