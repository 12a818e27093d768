/*
 * Describes one drive as a labelled timeline item: the driving team, both teams' short names and
 * scores, a summary, an optional result and an optional field state.
 */
package app.bradevan

import app.schedule.items.FootballFieldState

data class Drive2(
    override val key: String,
    val teamShortName: String,
    val teamLogoContentDescription: String,
    val teamLogoResource: Int?,
    val homeShortName: String,
    val awayShortName: String,
    val homeScore: Int?,
    val awayScore: Int?,
    val summary: String,
    val result: String?,
    val fieldState: FootballFieldState?
) : TimelineItem, Labeled {
    /**
     * The custom text labels the value Drive rather than Drive2, and its field order matches the
     * constructor.
     */
    override fun toString(): String =
        "Drive(key=$key, teamShortName=$teamShortName, teamLogoContentDescription=$teamLogoContentDescription, " +
            "teamLogoResource=$teamLogoResource, homeShortName=$homeShortName, awayShortName=$awayShortName, " +
            "homeScore=$homeScore, awayScore=$awayScore, summary=$summary, result=$result, " +
            "fieldState=$fieldState)"
}
