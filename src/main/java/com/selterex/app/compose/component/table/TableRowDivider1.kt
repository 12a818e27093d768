/*
 * Repeats a TableRowDivider call, which takes nothing besides the Composer and flags, so only the
 * changed flags are stored here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

internal class TableRowDivider1(private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TableRowDivider(composer, updateChangedFlags(changedFlags or 1))
    }
}
