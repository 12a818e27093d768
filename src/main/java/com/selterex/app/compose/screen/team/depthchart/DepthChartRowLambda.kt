/*
 * Holds a row item, the headshot flag and change flags so each invoke calls DepthChartRow with
 * those same values.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.runtime.Composer
import com.selterex.app.viewmodel.team.DepthChartRowItem
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class DepthChartRowLambda(
    private val state: DepthChartRowItem,
    private val showHeadshots: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // force is unused, and changed is sent with its lowest bit set.
        DepthChartRow(
            state,
            showHeadshots,
            composer,
            w_2.X(changed or 1)
        )
    }
}
