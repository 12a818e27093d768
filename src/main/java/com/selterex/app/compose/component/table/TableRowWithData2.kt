/*
 * Keeps the team name, String score list, multiLine flag and changed flags of a TableRowWithData
 * call, and repeats that call with bit 0 set on the flags whenever it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import jd.ScoreList
import kotlin.jvm.functions.Function2

internal class TableRowWithData2(
    private val changedFlags: Int,
    private val teamName: String,
    private val items: ScoreList<String>,
    private val multiLine: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TableRowWithData(teamName, items, multiLine, composer, updateChangedFlags(changedFlags or 1))
    }
}
