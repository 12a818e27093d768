/*
 * Draws a table divider as the body of a lazy-list item.
 */
package com.selterex.app.compose.screen.team.stats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableComponents
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

internal class TeamStatsTabLambda1 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        /**
         * One shared instance serves every caller, so no new object is created for each use.
         */
        val instance = TeamStatsTabLambda1()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when no input changed and the composer allows skipping
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            TableComponents.Divider(p2, 0)
        }
    }
}
