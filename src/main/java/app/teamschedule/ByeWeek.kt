/*
 * Bye-week list item whose key defaults to the same fixed string for every instance.
 */
package app.teamschedule

data class ByeWeek(
    val week: String,
    override val key: String = "bye-week"
) : ListItem
