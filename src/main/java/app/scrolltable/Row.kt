package app.scrolltable

import b2.r_2
import mq.b_2

/**
 * The key identifies the row as a list item key, so it should be unique across all sections.
 */
data class Row(
    val key: String,
    val id: RowId,
    val label: Standing,
    val data: b_2<*>,
    val background: r_2?
) : TableEntry
