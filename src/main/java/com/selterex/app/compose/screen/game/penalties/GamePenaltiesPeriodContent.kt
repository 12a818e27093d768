/*
 * Draws a period header of the lazy list through PenaltyPeriodRow, skipping when the flags and the
 * composer allow it.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class GamePenaltiesPeriodContent(
    private val item: PenaltyPeriodItem,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing relevant changed and the composer allows skipping
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PenaltyPeriodRow(
                item,
                composer,
                0,
            )
        }
    }
}
