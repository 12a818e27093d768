package com.selterex.app.compose.screen.game.injuries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableComponents
import kotlin.collections.r_2

internal class GameInjuryTabDividerContent(
    @JvmField
    var state: InjuryState,
    @JvmField
    var index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Draws the divider that follows an injury row at the captured index.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The divider style depends on whether another injury row follows
            TableComponents.TableRowDivider((r_2.l1(index + 1, state.items) is InjuryRowState), composer, 0)
        }
    }
}
