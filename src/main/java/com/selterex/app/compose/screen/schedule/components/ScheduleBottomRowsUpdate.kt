/*
 * Replays a ScheduleBottomRows call from the saved modifier, state and flag values, using the
 * composer given when this is invoked.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.schedule.ScheduleBottomRowsState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * The arity 2 passed to Lambda matches the composer and Int parameters of invoke.
 */
internal class ScheduleBottomRowsUpdate(
    private val modifier: Modifier,
    private val state: ScheduleBottomRowsState,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Only changed gets bit 0 set, and defaultFlags passes through as saved; for example,
        // changed 2 becomes 3.
        ScheduleBottomRows(modifier, state, composer, w_2.X(changed or 1), defaultFlags)
    }
}
