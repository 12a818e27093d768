/*
 * Renders a clickable legend footer row inside a lazy list, in one of two shapes chosen by kind.
 * With kind 0 it draws only an empty clickable box sized from the layout state's data width and
 * footer height. Any other kind draws a full-width tinted bar holding an optional note above
 * underlined text. Both shapes pass the same item back through onClick.
 */
package app.scrolltable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.tablestats.LegendRowState
import app.theme.ThemeProvider
import app.ui.common.clickable

internal class StandingRowContent(
    val config: ScrollableTableLayoutState,
    val onClick: (LegendRowState) -> Unit,
    val item: LegendRowState,
    val kind: Int
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        if (kind == 0) {
            // Width and height are plain numbers from the layout state converted to dp, so a data
            // width of 120 gives a 120.dp wide box.
            val modifier = Modifier.size(width = config.getDataWidth().dp, height = config.getLegendFooterHeight().dp)
            Box(modifier = clickable(modifier) { onClick.invoke(item) })
            return
        }
        val colors = ThemeProvider.getColorScheme().getCurrent()
        val modifier2 = Modifier.fillMaxWidth()
            .height(config.getLegendFooterHeight().dp)
            .background(colors.getSurfaceAlt(), RectangleShape)
        Box(modifier = clickable(modifier2) { onClick.invoke(item) }, contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                val note = item.getNote()
                // A null, empty or whitespace-only note is skipped, leaving only the underlined
                // text centred in the bar.
                if (!note.isNullOrBlank()) {
                    Text(
                        text = note,
                        modifier = Modifier.padding(top = 1.dp, bottom = 3.dp),
                        color = colors.getShapes().getD(),
                        style = config.getLegendFooterTextStyle()
                    )
                }
                // Note and main text share the footer text style and colour; only this text is
                // underlined.
                Text(
                    text = item.getText(),
                    color = colors.getShapes().getD(),
                    textDecoration = TextDecoration.Underline,
                    style = config.getLegendFooterTextStyle()
                )
            }
        }
    }
}
