/*
 * Draws the top bar spinner. It passes modifier through t0_2.l with 18 and derives a colour from
 * the theme's topBar.content with 0.3f. Both go to androidx.compose.material3.q_2.a, unless the
 * mask test leads to V().
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.q_2
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.jvm.functions.Function3

internal class TopBarSpinnerIconBody(
    private val modifier: Modifier
) : Function3<o_2, Composer, Int, Unit> {
    override fun invoke(
        scope: o_2,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).C()) {
            composer.V()
        } else {
            val capturedModifier = t0_2.l(modifier, 18)
            // Both casts here run on every drawing pass. Each throws ClassCastException if the
            // value has another type.
            val currentValue = (composer as ComposerImpl).l(ThemeLocals.colors) as ThemeColors
            val color = q_2.b(currentValue.topBar.content, 0.3f)
            androidx.compose.material3.q_2.a(capturedModifier, color, 2, 0L, 0, composer, 0x180, 0x18)
        }
    }
}
