/*
 * Draws one stat row in a RowScope: a weighted label cell, then the away value and the home value
 * through TableStatComparisonText. The indent flag adds start padding to the label and picks its
 * theme color, and the body is skipped when the scope and flags report no change.
 */
package com.selterex.app.compose.component.table

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.jvm.functions.Function3

@OptIn(InternalComposeApi::class)
internal class TableStatRow1(
    private val indent: Boolean,
    private val label: String,
    private val changedFlags: Int,
    private val away: TableCellValue,
    private val home: TableCellValue
    ) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val effectiveChanged = if ((changed and 0b1110) == 0) {
            changed or if (composer.changed(scope)) 0b0100 else 0b0010
        } else {
            changed
        }
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((effectiveChanged and 0b1011011) == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label always keeps 6dp at its end and gets 20dp at its start only when indented,
            // and weight(1f) is applied after both paddings.
            val labelModifier = with(scope) {
                Modifier
                    .padding(end = 6.dp)
                    .then(
                        if (indent) {
                            Modifier.padding(start = 20.dp)
                        } else {
                            Modifier
                        }
                    )
                    .weight(1f)
            }
            // Indented rows use the secondary text color
            val color: Long
            if (indent) {
                // Each branch opens a replaceable group under its own key before reading the
                // composition local, so toggling indent swaps whole groups, and the single
                // endReplaceableGroup below closes whichever one was opened.
                composer.startReplaceableGroup(-150945303)
                color = composer.consume(ThemeLocals.colors).text.secondary
            } else {
                composer.startReplaceableGroup(-150945262)
                color = composer.consume(ThemeLocals.colors).text.primary
            }
            composer.endReplaceableGroup()
            // The shl 3 moves bits 1 to 3 of changedFlags into bits 4 to 6 for the label text, the
            // away cell takes bits 4 to 6 as they are, and the home cell gets bits 7 to 9 shifted
            // down. For example, 0x124 hands 0x20 to each of the three calls.
            TableRowText(
                labelModifier,
                label,
                5, // TextAlign.Start
                null,
                color,
                composer,
                (changedFlags shl 3) and 0x70,
                8,
            )
            TableStatComparisonText(null, away, composer, changedFlags and 0x70, 1)
            TableStatComparisonText(null, home, composer, (changedFlags shr 3) and 0x70, 1)
        }
    }
}
