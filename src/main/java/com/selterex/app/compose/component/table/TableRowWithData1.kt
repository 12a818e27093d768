/*
 * Draws a table row's content in a RowScope: a team name cell, then one cell per string in items,
 * each cell weighted 1 so that all of them share the width equally.
 */
package com.selterex.app.compose.component.table

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import jd.ScoreList
import kotlin.jvm.functions.Function3

internal class TableRowWithData1(
    private val teamName: String,
    private val items: ScoreList<String>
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
            // Three items give four cells that share the width in quarters, and an empty list
            // leaves the name cell filling the row.
            items.forEach { item ->
                TableRowText(with(scope) { Modifier.weight(1f, true) }, item, 0, null, 0L, composer, 0, 28)
            }
        }
    }
}
