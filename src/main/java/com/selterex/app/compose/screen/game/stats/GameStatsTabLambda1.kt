/*
 * Draws a TableDivider with fixed arguments as the body of a list entry. One shared instance
 * serves every section, and drawing is skipped when the composer is skipping and the masked flags
 * match.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableDivider

// Divider item emitted above each section header.
internal object GameStatsTabLambda1 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            TableDivider(48, 1, p2, null, true)
        }
    }
}
