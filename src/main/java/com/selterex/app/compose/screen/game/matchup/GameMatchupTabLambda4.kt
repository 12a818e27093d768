/*
 * Holds a single shared item body for a lazy list that captures no state and, whenever it is not
 * skipped, passes the composer to TableComponents.Divider with fixed values.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.p_2
import com.selterex.app.compose.component.table.TableComponents
import kotlin.jvm.internal.Lambda

internal class GameMatchupTabLambda4 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        val instance = GameMatchupTabLambda4()
    }

    /**
     * With flags 16 the mask yields 16 and skipping is allowed; flags 81 yield 81 and force a
     * call.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int): Unit {
        // Skip when nothing has changed since the last composition
        if ((flags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val runtimeFunction = p_2.a
            TableComponents.Divider(48, 1, composer, null, true)
        }
    }
}
