/*
 * A plain keyed list item that shows a single label.
 */
package app.teamschedule

data class Header(
    override val key: String,
    val label: String
) : ListItem
