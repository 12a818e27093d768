/*
 * Draws a sticky header's content by calling DepthChartHeader with the stored item cast to
 * DepthChartHeaderItem, which throws for any other item type.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.viewmodel.team.DepthChartHeaderItem
import com.selterex.app.viewmodel.team.DepthChartItem
import kotlin.jvm.internal.Lambda

internal class StickyHeaderLambda(
    private val item: DepthChartItem
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the header when changed and 0x51 is 16 and the composer is skipping, and otherwise
        // draws it again.
        if (changed and 0x51 != 16 || !composer.skipping) {
            DepthChartHeader(
                item as DepthChartHeaderItem,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
