/*
 * Supplies a shared, capture-free lazy-list item body that ignores its scope; if composition
 * cannot skip, it builds one argument with t0_2.g and passes it, the composer and 6 to w_2.c.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.p_2
import androidx.compose.ui.k_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class GameMatchupTabLambda7 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        val instance = GameMatchupTabLambda7()
    }

    /**
     * Example: flags 16 mask to 16 and may skip; flags 64 mask to 64 and recompose.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int): Unit {
        // Skip when nothing has changed since the last composition
        if ((flags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val runtimeFunction = p_2.a
            val uiConstant = androidx.compose.ui.n_2.a
            w_2.c(t0_2.g(k_2.c, 6), composer, 6)
        }
    }
}
