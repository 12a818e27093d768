/*
 * Describes one timed play as a timeline item, keyed by key, with its clock text, team branding
 * and the score after it.
 */
package app.bradevan

data class ClockPlay(
    override val key: String,
    val clock: String,
    val description: String,
    val teamShortName: String,
    val teamLogoResource: Int?,
    val teamLogoContentDescription: String,
    val isScore: Boolean,
    val homeScore: Int?,
    val awayScore: Int?,
    val homeTeamScored: Boolean
) : TimelineItem {
    /**
     * Overrides the generated text to label the value Play instead of ClockPlay.
     */
    override fun toString(): String =
        "Play(key=$key, clock=$clock, description=$description, teamShortName=$teamShortName, " +
            "teamLogoResource=$teamLogoResource, teamLogoContentDescription=$teamLogoContentDescription, " +
            "isScore=$isScore, homeScore=$homeScore, awayScore=$awayScore, homeTeamScored=$homeTeamScored)"
}
