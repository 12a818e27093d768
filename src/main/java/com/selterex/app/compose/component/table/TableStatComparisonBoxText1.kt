/*
 * Repeats a TableStatComparisonBoxText call, keeping the BoxScope it ran in together with the side
 * flag, cell value and changed flags.
 */
package com.selterex.app.compose.component.table

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

internal class TableStatComparisonBoxText1(
    private val thisTableStatComparisonBoxText: BoxScope,
    private val startSide: Boolean,
    private val item: TableCellValue,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored BoxScope goes in as the first argument, so the repeated call targets the same
        // scope object.
        TableStatComparisonBoxText(
            thisTableStatComparisonBoxText, startSide, item, composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
