/*
 * Stores the showDivider choice and changed flags of a TableRowDividerOrSpacer call and makes that
 * call again, with bit 0 of the flags set, each time it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

internal class TableRowDividerOrSpacer1(
    private val showDivider: Boolean,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TableRowDividerOrSpacer(showDivider, composer, updateChangedFlags(changedFlags or 1))
    }
}
