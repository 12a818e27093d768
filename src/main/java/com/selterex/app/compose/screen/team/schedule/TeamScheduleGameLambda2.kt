/*
 * Keeps every argument of one TeamScheduleGame call, including the modifier, both tap callbacks,
 * the spacer flag and the right box width, then replays that call with the composer handed to
 * invoke.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * Restarts [TeamScheduleComposables.TeamScheduleGame] with the captured arguments.
 */
internal class TeamScheduleGameLambda2(
    private val modifier: androidx.compose.ui.n_2,
    private val state: TeamScheduleGameState,
    private val includeSpacer: Boolean,
    private val onTap: Function1<Any?, Unit>,
    private val onAlarmTap: Function1<Any?, Unit>,
    private val rightBoxWidth: Float,
    private val changed: Int,
    private val defaultBits: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    /**
     * Each invoke uses the same captured callbacks and state, so repeated calls pass identical
     * inputs apart from the composer.
     */
    override fun invoke(p1: j_2, p2: Int) {
        // Only changed is altered, ORed with 1 before w_2.X, so 0x10 becomes 0x11; defaultBits
        // reaches mask1 unchanged.
        TeamScheduleComposables.TeamScheduleGame(modifier = modifier, state = state, includeSpacer = includeSpacer, onTap = onTap, onAlarmTap = onAlarmTap, rightBoxWidth = rightBoxWidth, composer = p1, changed = w_2.X(changed or 1), mask1 = defaultBits)
    }
}
