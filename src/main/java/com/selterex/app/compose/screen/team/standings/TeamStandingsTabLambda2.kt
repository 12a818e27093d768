/*
 * Captures a view model, pager state, scroll callback, changed flags and default bits, and replays
 * the view-model TeamStandingsTab call with the composer passed to invoke.
 */
package com.selterex.app.compose.screen.team.standings

import androidx.compose.foundation.pager.q_2
import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * Restarts the view-model overload of [TeamStandingsComposables.TeamStandingsTab].
 */
internal class TeamStandingsTabLambda2(
    private val viewModel: TeamStandingsViewModel,
    private val pagerState: q_2,
    private val onScroll: Function1<Any?, Unit>,
    private val changed: Int,
    private val defaultBits: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // changed is ORed with 1 before w_2.X, turning 0x08 into 0x09; defaultBits arrives as
        // mask0 unchanged, and the same view model is reused on every call.
        TeamStandingsComposables.TeamStandingsTab(viewModel = viewModel, pagerState = pagerState, onScroll = onScroll, composer = p1, changed = w_2.X(changed or 1), mask0 = defaultBits)
    }
}
