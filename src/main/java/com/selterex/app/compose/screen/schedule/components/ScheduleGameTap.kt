/*
 * Wraps a tap handler as a no-argument callback. The callback reads state.game when it is invoked,
 * not when it is built, and passes that value on.
 */
package com.selterex.app.compose.screen.schedule.components

import callbacks.AlarmTapHandler
import com.selterex.app.compose.screen.schedule.ScheduleGameState
import kotlin.jvm.internal.Lambda

internal class ScheduleGameTap(private val onTap: AlarmTapHandler, private val state: ScheduleGameState) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() { onTap(state.game) }
}
