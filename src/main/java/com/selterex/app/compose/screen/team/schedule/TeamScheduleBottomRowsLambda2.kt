/*
 * Holds one bottom-rows state with its changed flags, and replays the TeamScheduleBottomRows call
 * against whichever composer is supplied to invoke.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * Restarts [TeamScheduleComposables.TeamScheduleBottomRows] with the captured state.
 */
internal class TeamScheduleBottomRowsLambda2(
    private val state: TeamScheduleBottomRowsState,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // Only the flags change on the way through: they are ORed with 1 first, so 0x04 becomes
        // 0x05 before w_2.X.
        TeamScheduleComposables.TeamScheduleBottomRows(state = state, composer = p1, changed = w_2.X(changed or 1))
    }
}
