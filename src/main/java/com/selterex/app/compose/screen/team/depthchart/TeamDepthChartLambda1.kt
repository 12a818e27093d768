/*
 * Draws a single table row divider as a lazy list item, shared through one INSTANCE with no
 * per-item state.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableComponents
import kotlin.jvm.internal.Lambda

internal class TeamDepthChartLambda1 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Emits RowDivider unless the masked flags equal 16 while the composer is skipping.
        if (changed and 0x51 != 16 || !composer.skipping) {
            TableComponents.RowDivider(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val INSTANCE: TeamDepthChartLambda1 = TeamDepthChartLambda1()
    }
}
