/*
 * Stores the view model, the callback and two Int values for a TeamStatsTab call, and invoke runs
 * it with the Composer it receives.
 */
package com.selterex.app.compose.screen.team.stats

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TeamStatsTabLambda(
    private val viewModel: TeamStatsViewModel,
    private val onScroll: (LazyListScope) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // defaultFlags is passed through unchanged, while changed gets its lowest bit set and
        // passes through w_2.X. The Int argument p2 is ignored.
        TeamStatsTab(viewModel, onScroll, p1, w_2.X(changed or 1), defaultFlags)
    }
}
