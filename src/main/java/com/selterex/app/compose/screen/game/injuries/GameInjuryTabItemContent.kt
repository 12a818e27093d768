/*
 * Draws the section gap that GameInjuryTabScrollListener emits before each header row.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableComponents

internal class GameInjuryTabItemContent(
    @JvmField
    var index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index is the header's position in state.items, so the boolean is false only when the
            // header comes first in the list.
            TableComponents.TableSectionGap(0, 1, composer, null, (index != 0))
        }
    }
}
