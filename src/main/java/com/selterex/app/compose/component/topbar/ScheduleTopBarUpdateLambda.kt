/*
 * Calls TopBars.ScheduleTopBar again with the drawer state, schedule state and changed flags
 * captured at construction, so the top bar can be run later with the same inputs.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2
import screenstate.ScheduleState

internal class ScheduleTopBarUpdateLambda(
    private val drawerState: DrawerState,
    private val scheduleState: ScheduleState,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored; the flags passed on are the captured changed value with bit 1 set, run
     * through w_2.X.
     */
    override fun invoke(
        composer: Composer,
        p2: Int,
    ) {
        // Restarts the top bar with the captured arguments.
        TopBars.ScheduleTopBar(drawerState, scheduleState, composer, w_2.X(changed or 1))
    }
}
