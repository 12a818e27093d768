/*
 * Runs the FilterRow overload that takes a ScheduleFilterRowItem again, with the captured scope
 * and item, on the composer it is given.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class UpdateFilterRowItem(
    private val scope: LazyItemScope,
    private val state: ScheduleFilterRowItem,
    private val changed: Int,
): Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is ignored in favour of the captured flags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        FilterRow(scope, state, p1, updateChangedFlags(changed or 0x1))
    }
}
