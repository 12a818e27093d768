/*
 * One table entry: key, id, label, cell data and an optional background color.
 */
package app.scrolltable

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

data class Row(
    override val key: String,
    val id: RowId,
    val label: Standing,
    val data: ImmutableList<*>,
    val background: Color?
) : TableEntry
