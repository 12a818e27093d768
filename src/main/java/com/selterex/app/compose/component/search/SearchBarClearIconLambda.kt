/*
 * Composable body for the search bar's clear icon, with nothing captured per call. It may return
 * early through composer.V(). Otherwise it takes the Outlined.Clear vector from ClearIconCache,
 * building it once if the cache is empty. It then hands that vector, the "clear search" label and
 * the theme tint to l_2.a. The cache is shared by every run, so all search bars reuse one vector
 * object.
 */
package com.selterex.app.compose.component.search

import androidx.compose.foundation.layout.t0_2
import androidx.compose.material3.l_2
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.k_2
import com.selterex.app.compose.theme.LocalThemeColors
import com.selterex.app.compose.theme.ThemeColors
import i1.ClearIconCache
import kotlin.jvm.internal.Lambda

internal class SearchBarClearIconLambda : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Only when changed and 0b1011 equals 0b0010 and C() returns true is the body replaced by
        // V(). Any other combination builds and emits the icon.
        if ((changed and 0b1011) == 0b0010 && (composer as o_2).C()) {
            composer.V()
        } else {
            val iconModifier = t0_2.l(k_2.c, 20f)
            // Outlined.Clear vector, built once and cached
            var clearIcon = ClearIconCache.icon
            if (clearIcon == null) {
                val builder = androidx.compose.ui.graphics.vector.e_2(
                    "Outlined.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224
                )
                val fill = m0_2(q_2.b)
                // The path starts at (19, 6.41) through h and adds twelve points through f. Its
                // last point equals the start, and b() then ends the path.
                val path = h1_2(0)
                path.h(19.0f, 6.41f)
                path.f(17.59f, 5.0f)
                path.f(12.0f, 10.59f)
                path.f(6.41f, 5.0f)
                path.f(5.0f, 6.41f)
                path.f(10.59f, 12.0f)
                path.f(5.0f, 17.59f)
                path.f(6.41f, 19.0f)
                path.f(12.0f, 13.41f)
                path.f(17.59f, 19.0f)
                path.f(19.0f, 17.59f)
                path.f(13.41f, 12.0f)
                path.f(19.0f, 6.41f)
                path.b()
                // The path has to be added to builder with its fill before d() is called, because
                // the result of d() is what gets cached.
                androidx.compose.ui.graphics.vector.e_2.c(builder, path.a, fill)
                clearIcon = builder.d()
                ClearIconCache.icon = clearIcon
            }
            // The tint is read from LocalThemeColors on every run, so a theme change still reaches
            // the icon even though the vector itself is cached.
            l_2.a(
                clearIcon,
                "clear search",
                iconModifier,
                ((composer as o_2).l(LocalThemeColors) as ThemeColors).searchBar.iconTint,
                composer,
                432,
                0
            )
        }
    }

    /**
     * One shared instance is enough because the class holds no per-call state.
     */
    companion object {
        val instance = SearchBarClearIconLambda()
    }
}
