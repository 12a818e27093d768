/*
 * Carries one inning's label and team branding as a labelled timeline item.
 */
package app.bradevan

data class Inning2(
    override val key: String,
    val label: String,
    val teamName: String,
    val teamLogoResource: Int?,
    val teamLogoContentDescription: String
) : TimelineItem, Labeled {
    /**
     * Labels the text Inning, not Inning2.
     */
    override fun toString(): String =
        "Inning(key=$key, label=$label, teamName=$teamName, teamLogoResource=$teamLogoResource, " +
            "teamLogoContentDescription=$teamLogoContentDescription)"
}
