/*
 * Keeps one shared lazy-list item lambda that, unless Compose can skip it, reads the current
 * ThemeColors and hands colorTwo to a library call.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object ComposableSingletonsSettingsScreenKtLambda1{
	// Lazy-list item that draws a divider in the theme colour
	internal val lambda:Function3<LazyItemScope, Composer, Int, Unit> =
	         { scope, composer, changed ->
        composer as ComposerImpl
        if (changed and 0x51 == 16 && composer.skipping) {
            // With changed 16 and a skipping composer, nothing is read or drawn; changed 80 masks
            // to 80, so the body runs.
            composer.skipToGroupEnd()
        } else {
            val changeInstance = androidx.compose.runtime.p_2.a
            val colorsLocal = ThemeLocals.colors
            // Only colorTwo is derived here, read through consume on each run; 8, 48 and 1 are
            // passed as fixed values.
            androidx.compose.material3.d_2.b(
                null,
                8,
                (composer.consume(colorsLocal) as ThemeColors).colorTwo,
                composer,
                48,
                1
            )
        }
    }
}
