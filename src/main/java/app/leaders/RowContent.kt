/*
 * RowContent holds a KeyedTeam row and its display flags as a callable composable. TableRow lays
 * out a label cell followed by home and away stat cells inside a Row. Spotlighted rows get a start
 * indent and the primary text color.
 */
package app.leaders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rows.teamOrPlayerItem
import app.tablestats.TableRowStat
import theme.LocalAppColors
import widgets.labelText
import widgets.optionalRow

class RowContent(
    val content: KeyedTeam,
    val showLogos: Boolean,
    val showHeadshots: Boolean,
    val leading: ((KeyedTeam) -> Unit)?,
    val trailing: ((KeyedTeam) -> Unit)?,
) {

    @Composable
    operator fun invoke() = teamOrPlayerItem(content, showLogos, showHeadshots, leading, trailing)
}

@Composable
fun RowScope.TableRow(
    spotlight: Boolean,
    label: String,
    home: TableRowStat,
    showLogos: Boolean,
    away: TableRowStat,
) {
    // Spotlighted rows are indented and use the stronger text color.
    val modifier = Modifier
        .padding(end = 6.dp)
        .then(if (spotlight) Modifier.padding(start = 20.dp) else Modifier)
        .weight(1f)

    val color = when {
        spotlight -> LocalAppColors.current.text.primary
        else -> LocalAppColors.current.text.secondary
    }

    // The label has weight 1f, so it is measured after the two stat cells and fills the width they
    // leave.
    labelText(
        modifier = modifier,
        text = label,
        maxLines = 5,
        color = color,
    )

    optionalRow(null, home, showLogos)
    optionalRow(null, away, showLogos)
}
