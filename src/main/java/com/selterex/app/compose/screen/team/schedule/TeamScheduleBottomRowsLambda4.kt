/*
 * Stores a bottom-rows state and changed flags, and each invoke re-enters TeamScheduleBottomRows
 * with that state and the composer it was given.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * Restarts [TeamScheduleComposables.TeamScheduleBottomRows] with the captured state.
 */
internal class TeamScheduleBottomRowsLambda4(
    private val state: TeamScheduleBottomRowsState,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // ORing with 1 sets bit zero whatever was captured, so 0x20 goes to w_2.X as 0x21 and 0x21
        // stays 0x21.
        TeamScheduleComposables.TeamScheduleBottomRows(state = state, composer = p1, changed = w_2.X(changed or 1))
    }
}
