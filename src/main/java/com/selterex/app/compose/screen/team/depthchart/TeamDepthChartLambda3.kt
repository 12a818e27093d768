/*
 * Holds the view model, onScroll content builder, change flags and default flags so each invoke
 * calls TeamDepthChartTab again with them.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import com.selterex.app.viewmodel.team.TeamDepthChartViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class TeamDepthChartLambda3(
    private val viewModel: TeamDepthChartViewModel,
    private val onScroll: Function1<LazyListScope, Unit>,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // force is ignored, changed has bit 0 set, and defaultFlags passes through unchanged.
        TeamDepthChartTab(
            viewModel,
            onScroll,
            composer,
            w_2.X(changed or 1),
            defaultFlags
        )
    }
}
