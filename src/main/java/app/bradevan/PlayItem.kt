/*
 * Describes a play as a keyed timeline entry with its description, summary and period ordinal. The
 * clock, down and distance, and yard line are optional and default to null.
 */
package app.bradevan

data class PlayItem(
    override val key: String,
    val description: String,
    val summary: String,
    val periodOrdinal: String,
    val clock: String? = null,
    val downAndDistance: String? = null,
    val yardLine: String? = null,
    val isScore: Boolean,
    val isEvent: Boolean
) : TimelineItem {
    override fun toString(): String =
        "Play(key=$key, description=$description, summary=$summary, periodOrdinal=$periodOrdinal, clock=$clock, " +
            "downAndDistance=$downAndDistance, yardLine=$yardLine, isScore=$isScore, isEvent=$isEvent)"
}
