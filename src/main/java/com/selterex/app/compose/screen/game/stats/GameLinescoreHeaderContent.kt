/*
 * Renders the header row of the linescore table as the body of a row: each entry of state.headers
 * becomes one centered TableHeaderCell, bold when the entry says so. The first column gets the
 * fixed labelWidth, and every later column gets an equal weighted share of the row.
 * LinescoreRowContent lays out its columns the same way, so the headers line up with the rows.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.selterex.app.compose.component.table.TableHeaderCell

internal class GameLinescoreHeaderContent(
    private val state: LinescoreItem,
    private val labelWidth: Dp
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        var dirty = p3
        // When the caller gave no change information for the row scope, it is filled in from
        // whether the composer reports p1 as changed, so the skip test below has a value to check.
        if ((p3 and 0xe) == 0) {
            dirty = p3 or (if (p2.changed(p1)) 4 else 2)
        }
        // Redrawing is skipped only when the composer is skipping and the masked flags match;
        // otherwise every header cell is emitted again.
        if ((dirty and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            state.headers.forEachIndexed { index, cell ->
                // The first column holds the team label, the rest share the remaining width.
                val modifier = if (index == 0) Modifier.width(labelWidth) else with(p1) { Modifier.weight(1.0f, true) }
                TableHeaderCell(
                    modifier,
                    cell.text,
                    TextAlign.Center,
                    if (cell.isBold) FontWeight.Bold else FontWeight.Normal,
                    p2,
                    0,
                    0
                )
            }
        }
    }
}
