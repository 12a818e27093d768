/*
 * Captures the modifier, state, alarm callback, changed flags and default bits of one
 * TeamScheduleRightBox call, and repeats that call against the composer that invoke receives.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * Restarts [TeamScheduleComposables.TeamScheduleRightBox] with the captured arguments.
 */
internal class TeamScheduleRightBoxLambda2(
    private val modifier: androidx.compose.ui.n_2,
    private val state: TeamScheduleRightBoxState,
    private val onAlarmTap: Function1<Any?, Unit>,
    private val changed: Int,
    private val defaultBits: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    /**
     * The captured onAlarmTap is passed on as is, so the replayed box still reports alarm taps to
     * the same handler.
     */
    override fun invoke(p1: j_2, p2: Int) {
        // changed is ORed with 1 before w_2.X, e.g. 0x30 becomes 0x31, while defaultBits goes
        // through unchanged as mask0.
        TeamScheduleComposables.TeamScheduleRightBox(modifier = modifier, state = state, onAlarmTap = onAlarmTap, composer = p1, changed = w_2.X(changed or 1), mask0 = defaultBits)
    }
}
