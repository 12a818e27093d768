/*
 * Holds one table cell's value, optional extra text and advantage flag.
 */
package app.tablestats

data class TableRowStat(
    val value: String?,
    val extra: String?,
    val advantage: Boolean
)
