/*
 * Renders one depth chart row as a lazy list item, and reads showHeadshots from the stored state
 * at each invoke.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.viewmodel.team.DepthChartItem
import com.selterex.app.viewmodel.team.DepthChartRowItem
import com.selterex.app.viewmodel.team.DepthChartUiState
import kotlin.jvm.internal.Lambda

internal class DepthChartRowItemLambda(
    private val item: DepthChartItem,
    private val state: DepthChartUiState
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when changed masked with 0x51 equals 16 and the composer is skipping, for
        // example changed = 0x10.
        if (changed and 0x51 != 16 || !composer.skipping) {
            // Throws if item is not a DepthChartRowItem.
            DepthChartRow(
                item as DepthChartRowItem,
                state.showHeadshots,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
