/*
 * Keeps a standings state, pager state and both callbacks with the changed flags, and each invoke
 * re-enters the state TeamStandingsTab call using the composer it receives.
 */
package com.selterex.app.compose.screen.team.standings

import androidx.compose.foundation.pager.q_2
import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * Restarts the state overload of [TeamStandingsComposables.TeamStandingsTab].
 */
internal class TeamStandingsTabLambda5(
    private val state: TeamStandingsState,
    private val pagerState: q_2,
    private val onScroll: Function1<Any?, Unit>,
    private val onRowTap: Function1<Int, Unit>,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // No default mask is captured or passed here; the flags are ORed with 1 first, so 0x02
        // goes to w_2.X as 0x03.
        TeamStandingsComposables.TeamStandingsTab(state = state, pagerState = pagerState, onScroll = onScroll, onRowTap = onRowTap, composer = p1, changed = w_2.X(changed or 1))
    }
}
