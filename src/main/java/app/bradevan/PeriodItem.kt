/*
 * A keyed timeline entry that carries only a display label for a period.
 */
package app.bradevan

data class PeriodItem(
    override val key: String,
    val label: String
) : TimelineItem, Labeled {
    override fun toString(): String = "Period(key=$key, label=$label)"
}
