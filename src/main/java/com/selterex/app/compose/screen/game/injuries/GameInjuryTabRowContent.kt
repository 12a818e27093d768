/*
 * Draws one injury row, pairing the row's own state with the shared rowConfig of the enclosing
 * InjuryState.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class GameInjuryTabRowContent(
    @JvmField
    var item: InjuryRowState,
    @JvmField
    var state: InjuryState) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // rowConfig comes from the whole-tab state, so every row is drawn with the same
            // configuration.
            GameInjuryRow(item, state.rowConfig, composer, 0)
        }
    }
}
