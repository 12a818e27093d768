/*
 * Holds one table row: an optional id, its label items, nullable cell texts and an optional
 * background color.
 */
package app.tablestats

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

data class Row(
    val id: RowId?,
    val labels: ImmutableList<SectionItem>,
    val items: ImmutableList<PlainText?>,
    val background: Color?,
)
