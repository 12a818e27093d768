/*
 * Saves the modifier, the right-side state and the alarm tap handler for ScheduleRightBox. It
 * calls ScheduleRightBox again with the composer passed to invoke.
 */
package com.selterex.app.compose.screen.schedule.components

import callbacks.AlarmTapHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.schedule.ScheduleRightState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleRightBoxUpdate(
    private val modifier: Modifier,
    private val rightState: ScheduleRightState,
    private val onAlarmTap: AlarmTapHandler,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on changed before X, so 12 becomes 13.
        ScheduleRightBox(modifier, rightState, onAlarmTap, composer, w_2.X(changed or 1))
    }
}
