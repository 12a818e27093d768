/*
 * Layout helpers for profile screens. One is an evenly spaced, padded column. Another is a tab
 * host that measures and places only the selected child, while the other children are composed but
 * never measured or placed. The third measures the width of single-line text and converts it to
 * dp.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Lines stacked top to bottom with [spacing] between them (and as much above and below). */
@Composable
fun StackedContent(spacing: Dp = 8.dp, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.padding(vertical = spacing), verticalArrangement = Arrangement.spacedBy(spacing), content = content)
}

/**
 * The pages of a profile, one child each: only the page at [selectedIndex] is placed, filling the space the
 * others would share.
 */
@Composable
fun ProfileTabs(selectedIndex: Int, content: @Composable () -> Unit) {
    Layout(content) { measurables, constraints ->
        val page = measurables.getOrNull(selectedIndex)?.measure(constraints)
        // With no child at selectedIndex (out of range, or no content), the layout takes the
        // minimum constraints and draws nothing. For example, selectedIndex 3 with three pages
        // gives an empty page of minimum size.
        layout(page?.width ?: constraints.minWidth, page?.height ?: constraints.minHeight) {
            page?.place(0, 0)
        }
    }
}

/** The width [text] takes on one line in [style]. */
fun measureTextWidth(textMeasurer: TextMeasurer, density: Density, text: String, style: TextStyle): Dp =
    with(density) { textMeasurer.measure(text, style, maxLines = 1).size.width.toDp() }
