/*
 * Gives a period label plus home and away names and logos as a labelled timeline item.
 */
package app.bradevan

data class Period(
    override val key: String,
    val label: String,
    val homeShortName: String,
    val awayShortName: String,
    val homeLogoResource: Int?,
    val awayLogoResource: Int?,
    val homeLogoContentDescription: String,
    val awayLogoContentDescription: String
) : TimelineItem, Labeled
