/*
 * Draws one penalty entry of the lazy list through PenaltyRow. It passes a modifier built from the
 * item scope, so the row takes part in lazy-list item animation.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class GamePenaltiesPenaltyContent(
    private val item: PenaltyItem,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        var effectiveChanged = changed
        if ((changed and 0x0E) == 0) {
            effectiveChanged = effectiveChanged or if (composer.changed(scope)) 0x04 else 0x02
        }
        // Skip when nothing relevant changed and the composer allows skipping
        if ((effectiveChanged and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PenaltyRow(
                item,
                with(scope) { Modifier.animateItem() },
                composer,
                0,
                0,
            )
        }
    }
}
