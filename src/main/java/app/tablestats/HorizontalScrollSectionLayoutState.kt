/*
 * Carries everything needed to lay out one horizontally scrolling section. It bundles the header
 * and rows, the headshot, logo and animation flags, sizes and paddings in Dp, and text styles. It
 * also holds measured widths for the label and item columns, with their totals.
 */
package app.tablestats

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import app.collections.RowList
import app.style.TableStyle

data class HorizontalScrollSectionLayoutState(
    val key: String,
    val header: Header,
    val rows: ImmutableList<Row>,
    val showHeadshots: Boolean,
    val showLogos: Boolean,
    val animateData: Boolean,
    val headshotSize: Dp,
    val logoSize: Dp,
    val favoriteIconSize: Dp,
    val indentStr: String,
    val headerTopLabelStyle: TextStyle,
    val headerLabelStyle: TextStyle,
    val headerItemStyle: TextStyle,
    val rowLabelStyle: TextStyle,
    val rowItemStyle: TextStyle,
    val rowHeight: Dp,
    val labelStartPadding: Dp,
    val labelEndPadding: Dp,
    val labelBetweenPadding: Dp,
    val itemHorizontalPadding: Dp,
    val itemsEndPadding: Dp,
    val orderNumberEndPadding: Dp,
    val headshotEndPadding: Dp,
    val logoEndPadding: Dp,
    val labelColumnWidths: RowList<Dp>,
    val itemColumnWidths: RowList<Dp>,
    val orderNumberWidth: Dp,
    val totalLabelsWidth: Dp,
    val totalItemsWidth: Dp,
) {
    companion object {
        @JvmField
        val DEFAULT_STYLE = TableStyle(27)
    }

    /**
     * Returns the label column width at index as the raw Float of its Dp value, or 30f when
     * getOrNull finds no width there. For example, with two widths, index 2 yields 30f.
     */
    fun labelWidthAt(index: Int): Float {
        return labelColumnWidths.getOrNull(index)?.value ?: 30f
    }

    /**
     * Uses the same lookup and the same 30f fallback, applied to the item column widths.
     */
    fun itemWidthAt(index: Int): Float {
        return itemColumnWidths.getOrNull(index)?.value ?: 30f
    }
}
