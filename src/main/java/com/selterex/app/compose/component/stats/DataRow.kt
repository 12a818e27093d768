/*
 * Lays out one row of a horizontally scrolled table as single-line texts, each as wide as its
 * column. The call resolves the vertical alignment first, then passes the resolved arguments with
 * a DataRowContent restart lambda to restartable, whose body draws the Row of texts.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.component.restartable
import kotlinx.collections.immutable.ImmutableList

/**
 * A scrollable table's data row, in the compiled form its restart lambda calls (explicit composer,
 * changed flags, default mask: bit 32 = [verticalAlignment] left at its default). No file held its
 * body: each value in the width of its column ([columnWidths], in order), inset by
 * [dataItemHorizontalPadding] (a Dp's value) on both sides, one line in [style].
 */
fun DataRow(
    modifier: Modifier,
    data: ImmutableList<String>,
    columnWidths: ImmutableList<Dp>,
    style: TextStyle,
    dataItemHorizontalPadding: Float,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    composer: Composer,
    changed: Int,
    default: Int = 32,
) {
    // The alignment is resolved once, before both the restart lambda and the Row, so the restart
    // lambda receives the resolved value rather than the raw argument. default = 32 gives
    // CenterVertically whatever verticalAlignment holds.
    val alignment = if (default and 32 != 0) Alignment.CenterVertically else verticalAlignment
    composer.restartable(
        -1536268905,
        DataRowContent(modifier, data, columnWidths, style, dataItemHorizontalPadding, alignment, changed, default),
    ) {
        Row(modifier, verticalAlignment = alignment) {
            // Values pair with widths by index, and a value past the end of columnWidths gets
            // 0.dp. With three widths and four values, the fourth is laid out zero wide; widths
            // beyond the last value go unused.
            data.forEachIndexed { index, value ->
                Text(
                    value,
                    Modifier.width(columnWidths.getOrElse(index) { 0.dp }).padding(horizontal = dataItemHorizontalPadding.dp),
                    style = style, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
