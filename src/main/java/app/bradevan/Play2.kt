/*
 * Describes one play as a timeline item, with optional text and outs, a scoring flag and scores,
 * team short names and an optional id for its details.
 */
package app.bradevan

data class Play2(
    override val key: String,
    val description: String?,
    val summary: String?,
    val outs: Int?,
    val isScore: Boolean,
    val homeScore: Int?,
    val awayScore: Int?,
    val headshotUrl: String?,
    val homeTeamScored: Boolean,
    val homeShortName: String,
    val awayShortName: String,
    val playDetailsId: String?
) : TimelineItem {
    /**
     * Labels the text Play, not Play2, so it starts the same way as the ClockPlay output.
     */
    override fun toString(): String =
        "Play(key=$key, description=$description, summary=$summary, outs=$outs, isScore=$isScore, " +
            "homeScore=$homeScore, awayScore=$awayScore, headshotUrl=$headshotUrl, " +
            "homeTeamScored=$homeTeamScored, homeShortName=$homeShortName, awayShortName=$awayShortName, " +
            "playDetailsId=$playDetailsId)"
}
