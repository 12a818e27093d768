/*
 * One table of the screen: a header and rows, plus flags for row height and opponent column.
 */
package app.teamstats

internal data class Section(
    val header: Header,
    val rows: List<Row>,
    val multiline: Boolean,
    val hasOpponentStats: Boolean
)
