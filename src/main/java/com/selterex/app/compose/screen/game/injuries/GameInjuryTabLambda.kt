/*
 * Stateless lazy-list item content that draws GameInjuryNoneRow with zero changed flags.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** Item content that shows the "no injuries" row. */
internal object GameInjuryTabLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the masked changed flags equal 16 and the composer is skipping, it jumps to the
        // group end and draws nothing new.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        GameInjuryNoneRow(composer, 0)
    }
}
