/*
 * Runs FilterTeamRow again with the captured scope, item and showingImages flag on the given
 * composer. The image setting therefore stays as it was when captured.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class UpdateFilterTeamRow(
    private val scope: LazyItemScope,
    private val state: ScheduleFilterTeamItem,
    private val showingImages: Boolean,
    private val changed: Int,
): Function2<Composer, Int, Unit> {
    /**
     * Flags come from the captured value with bit 0x1 set, not from p2.
     */
    override fun invoke(p1: Composer, p2: Int) {
        FilterTeamRow(scope, state, showingImages, p1, updateChangedFlags(changed or 0x1))
    }
}
