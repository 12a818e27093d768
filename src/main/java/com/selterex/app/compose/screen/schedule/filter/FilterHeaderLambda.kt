/*
 * Runs FilterHeader again with a captured header and captured flags, on whichever composer it is
 * handed.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class FilterHeaderLambda(
    private val state: ScheduleFilterHeader,
    private val changed: Int,
): Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored; the captured flags get their lowest bit set and then pass through
     * updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        FilterHeader(state, p1, updateChangedFlags(changed or 0x1))
    }
}
