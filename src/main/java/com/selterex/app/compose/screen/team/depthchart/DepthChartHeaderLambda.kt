/*
 * Holds a header item and change flags so each invoke calls DepthChartHeader with that same item.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.runtime.Composer
import com.selterex.app.viewmodel.team.DepthChartHeaderItem
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class DepthChartHeaderLambda(
    private val state: DepthChartHeaderItem,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is never read, and changed is sent with its lowest bit set, so 4
        // becomes 5.
        DepthChartHeader(
            state,
            composer,
            w_2.X(changed or 1)
        )
    }
}
