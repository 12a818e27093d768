/*
 * Holds the list state, the onScroll content builder and change flags, and on each invoke calls
 * DepthChartList with them unchanged.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import com.selterex.app.viewmodel.team.DepthChartUiState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class DepthChartListLambda(
    private val state: DepthChartUiState,
    private val onScroll: Function1<LazyListScope, Unit>,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored, and changed goes out with bit 0 set, so 0 becomes 1.
        DepthChartList(
            state,
            onScroll,
            composer,
            w_2.X(changed or 1)
        )
    }
}
