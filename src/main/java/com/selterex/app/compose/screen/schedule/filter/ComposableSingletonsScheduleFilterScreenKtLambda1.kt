/*
 * Keeps one shared lazy-list item lambda that, unless Compose skips it, reads the current
 * ThemeColors and passes colorOne to a library call.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object ComposableSingletonsScheduleFilterScreenKtLambda1{
	// Lazy-list item that draws a divider in the theme colour
	internal val lambda:Function3<LazyItemScope, Composer, Int, Unit> =
	         { scope, composer, changed ->
        composer as ComposerImpl
        if (changed and 0x51 == 16 && composer.skipping) {
            // Skips only if changed masked by 0x51 equals 16 and the composer is skipping; changed
            // 17 masks to 17, so the body always runs.
            composer.skipToGroupEnd()
        } else {
            val changeInstance = androidx.compose.runtime.p_2.a
            val colorsLocal = ThemeLocals.colors
            // consume reads the theme provided higher up the composition, so the colour follows
            // that theme.
            androidx.compose.material3.d_2.b(null, 0.0f, (composer.consume(colorsLocal) as ThemeColors).colorOne, composer, 0, 3)
        }
    }
}
