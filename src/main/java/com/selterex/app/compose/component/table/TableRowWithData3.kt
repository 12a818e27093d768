/*
 * Draws a table row in a RowScope like the String variant, but each cell's text comes from
 * rainbowRankColors, given the theme's secondary text color and the cell's value and rank. The
 * body is skipped when the scope and flags report no change.
 */
package com.selterex.app.compose.component.table

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.selterex.app.compose.theme.ThemeLocals
import jd.ScoreList
import kotlin.jvm.functions.Function3

/**
 * Needed because Composer.consume, used below to read ThemeLocals.colors directly, is marked
 * InternalComposeApi.
 */
@OptIn(InternalComposeApi::class)
internal class TableRowWithData3(
    private val teamName: String,
    private val items: ScoreList<TableCellValue>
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
            TableRowText(
                with(scope) { Modifier.weight(1f, true) },
                AnnotatedString(teamName),
                5, // TextAlign.Start
                null,
                0L,
                composer,
                0,
                24,
            )
            // The theme colors are read through the composer once per item, inside the loop.
            items.forEach { item ->
                TableRowText(
                    with(scope) { Modifier.weight(1f, true) },
                    rainbowRankColors(
                        composer.consume(ThemeLocals.colors).text.secondary,
                        item.value,
                        item.rank,
                    ),
                    0,
                    null,
                    0L,
                    composer,
                    0,
                    28,
                )
            }
        }
    }
}
