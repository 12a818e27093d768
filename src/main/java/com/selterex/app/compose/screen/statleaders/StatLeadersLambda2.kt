/*
 * A shared lazy-list item lambda that never reads its item scope. It looks up ThemeColors through
 * themeLocal and passes the surface colour, along with null and 0.0f, to d_2.b. StatLeadersLambda3
 * has the same shape but passes the background colour.
 */
package com.selterex.app.compose.screen.statleaders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal object StatLeadersLambda2 : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip to the end of the group when nothing changed and the composer is skipping
        if ((changed and 0x51) == 16 && (composer as o_2).C()) {
            (composer as o_2).V()
        } else {
            val composerAction = p_2.a
            val themeLocal: l0_2 = ThemeLocals.a
            // The value returned for themeLocal must be a ThemeColors, or the cast throws
            // ClassCastException. Changing surface to background here would make this item match
            // StatLeadersLambda3.
            d_2.b(
                null,
                0.0f,
                ((composer as o_2).l(themeLocal) as ThemeColors).surface,
                composer,
                0,
                3,
            )
        }
    }
}
