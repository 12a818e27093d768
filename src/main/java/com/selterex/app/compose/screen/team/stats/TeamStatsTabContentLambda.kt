/*
 * Keeps the tab state and the LazyListScope callback, and invoke passes both to the state-based
 * TeamStatsTab call.
 */
package com.selterex.app.compose.screen.team.stats

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TeamStatsTabContentLambda(
    private val state: TeamStatsTabState,
    private val onScroll: (LazyListScope) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The same onScroll callback passes straight through, while changed gets its lowest bit
        // set and p2 is dropped.
        TeamStatsTab(state, onScroll, p1, w_2.X(changed or 1))
    }
}
