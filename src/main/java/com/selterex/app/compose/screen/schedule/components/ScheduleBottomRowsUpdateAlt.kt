/*
 * Performs the same replay as ScheduleBottomRowsUpdate: saved modifier, state and flags go back
 * into ScheduleBottomRows with the composer given at invocation.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.schedule.ScheduleBottomRowsState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleBottomRowsUpdateAlt(
    private val modifier: Modifier,
    private val state: ScheduleBottomRowsState,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Argument order must match ScheduleBottomRows, with the composer placed before both Ints;
        // changed 8 becomes 9.
        ScheduleBottomRows(modifier, state, composer, w_2.X(changed or 1), defaultFlags)
    }
}
