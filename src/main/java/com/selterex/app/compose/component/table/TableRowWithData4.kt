/*
 * Repeats a TableRowWithData call for TableCellValue items. Unlike the String version, it passes
 * multiLine before items, and it sets bit 0 of the stored flags.
 */
package com.selterex.app.compose.component.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import jd.ScoreList
import kotlin.jvm.functions.Function2

internal class TableRowWithData4(
    private val changedFlags: Int,
    private val teamName: String,
    private val items: ScoreList<TableCellValue>,
    private val multiLine: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TableRowWithData(teamName, multiLine, items, composer, updateChangedFlags(changedFlags or 1))
    }
}
