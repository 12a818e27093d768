/*
 * Captures the label, away and home values, multiLine, indent and changed flags of a TableStatRow
 * call. When invoked with a Composer, it makes that call again with bit 0 of the flags set and
 * passed through updateChangedFlags.
 */
package com.selterex.app.compose.component.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

internal class TableStatRow2(
    private val label: String,
    private val away: TableCellValue,
    private val home: TableCellValue,
    private val multiLine: Boolean,
    private val indent: Boolean,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TableStatRow(
            label,
            away,
            home,
            multiLine,
            indent,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
