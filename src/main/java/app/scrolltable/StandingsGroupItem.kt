/*
 * Renders one table row in a lazy list by delegating to TableContent.renderClickableRow, handing
 * it the row label style, the current scheme's getB() shape colour as highlight, and onClick.
 */
package app.scrolltable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.theme.ThemeProvider

internal class StandingsGroupItem(
    val config: ScrollableTableLayoutState,
    val list: TableRow,
    val padding: Float,
    val onClick: (TableRow) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TableContent.renderClickableRow(
            config = config,
            row = list,
            padding = padding,
            style = config.getRowLabelStyle(),
            highlight = ThemeProvider.getColorScheme().getCurrent().getShapes().getB(),
            onClick = onClick
        )
    }
}
