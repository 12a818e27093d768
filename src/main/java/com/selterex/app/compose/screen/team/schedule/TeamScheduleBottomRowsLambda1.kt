/*
 * Captures a bottom-rows state and its changed flags, and on each invoke calls
 * TeamScheduleBottomRows again with them and the composer it receives.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * Restarts [TeamScheduleComposables.TeamScheduleBottomRows] with the captured state.
 */
internal class TeamScheduleBottomRowsLambda1(
    private val state: TeamScheduleBottomRowsState,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // The lowest flag bit is forced on before w_2.X, so a captured 0x10 is passed as
        // w_2.X(0x11).
        TeamScheduleComposables.TeamScheduleBottomRows(state = state, composer = p1, changed = w_2.X(changed or 1))
    }
}
