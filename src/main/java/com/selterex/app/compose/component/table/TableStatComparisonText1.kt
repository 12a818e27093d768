/*
 * Stores a TableStatComparisonText call's modifier, cell value and both flag words. On invoke it
 * repeats the call, adding bit 0 to the changed flags and passing defaultFlags unchanged.
 */
package com.selterex.app.compose.component.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

internal class TableStatComparisonText1(
    private val modifier: Modifier,
    private val item: TableCellValue,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TableStatComparisonText(modifier, item, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
