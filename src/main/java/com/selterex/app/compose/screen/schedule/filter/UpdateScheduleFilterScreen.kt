/*
 * Runs the ScheduleFilterScreen overload that takes the view model and the bottom sheet state
 * again, on whichever composer invoke receives.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class UpdateScheduleFilterScreen(
    private val viewModel: ScheduleFilterViewModel,
    private val sheetState: ModalBottomSheetState,
    private val changed: Int,
): Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored; the captured flags with their lowest bit set are passed instead.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ScheduleFilterScreen(viewModel, sheetState, p1, updateChangedFlags(changed or 0x1))
    }
}
