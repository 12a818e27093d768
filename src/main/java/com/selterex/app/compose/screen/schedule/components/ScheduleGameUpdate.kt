/*
 * Captures every argument of a ScheduleGame call, including both tap handlers and the right box
 * width. It repeats the call with the composer given at invocation.
 */
package com.selterex.app.compose.screen.schedule.components

import callbacks.AlarmTapHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.schedule.ScheduleGameState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleGameUpdate(
    private val modifier: Modifier,
    private val innerModifier: Modifier,
    private val state: ScheduleGameState,
    private val includeSpacer: Boolean,
    private val onTap: AlarmTapHandler,
    private val onAlarmTap: AlarmTapHandler,
    private val rightBoxWidth: Float,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The composer sits just before the two Ints. Only changed gets bit 0 set, so 10 becomes
        // 11, while defaultFlags is passed as saved.
        ScheduleGame(modifier, innerModifier, state, includeSpacer, onTap, onAlarmTap, rightBoxWidth, composer, w_2.X(changed or 1), defaultFlags)
    }
}
