/*
 * Captures the inputs of the state-driven ScheduleFilterScreen overload: the list state, the
 * search state, and the close, clear and search callbacks. It then calls that overload again on
 * the composer passed to invoke.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import search.ui.SearchState

private class UpdateScheduleFilterContent(
    private val state: ScheduleFilterListState,
    private val searchState: SearchState,
    private val onClose: () -> Unit,
    private val onClear: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val changed: Int,
): Function2<Composer, Int, Unit> {
    /**
     * Flags come from the captured value with bit 0x1 set; p2 is not read.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ScheduleFilterScreen(state, searchState, onClose, onClear, onSearch, p1, updateChangedFlags(changed or 0x1))
    }
}
