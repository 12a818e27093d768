/*
 * Renders one data row of the linescore table, turning each LinescoreCell into a TableCell in list
 * order. The first cell gets the fixed labelWidth and start alignment. Every later cell gets an
 * equal weighted share of the row and centered text, which matches the column layout of
 * GameLinescoreHeaderContent. Each cell's isBold flag picks its font weight.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.selterex.app.compose.component.table.TableCell

internal class LinescoreRowContent(
    private val items: List<LinescoreCell>,
    private val labelWidth: Dp
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        var dirty = p3
        // The change flags for the row scope are filled in from the composer only when the caller
        // left those bits unset.
        if ((p3 and 0xe) == 0) {
            dirty = p3 or (if (p2.changed(p1)) 4 else 2)
        }
        // The body is skipped only while the composer is skipping and the masked flags match.
        if ((dirty and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            items.forEachIndexed { index, cell ->
                val modifier = if (index == 0) Modifier.width(labelWidth) else with(p1) { Modifier.weight(1.0f, true) }
                TableCell(
                    modifier,
                    cell.text,
                    if (index == 0) TextAlign.Start else TextAlign.Center,
                    if (cell.isBold) FontWeight.Bold else FontWeight.Normal,
                    Color(0UL),
                    p2,
                    0,
                    16
                )
            }
        }
    }
}
