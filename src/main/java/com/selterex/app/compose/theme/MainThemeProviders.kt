/*
 * Holds a theme state, a content lambda and dirty flags; unless the composer may skip, it builds
 * two ProvidedValue entries, one from LocalColors.b with a fresh ThemeColors made from the state
 * and one from o_2.a.b with the state's rippleTheme. It then passes that array, together with a
 * MainThemeInnerContent wrapping the same content and dirty flags, to x_2.a.
 */
package com.selterex.app.compose.theme

import androidx.compose.material.ripple.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.p_2
import androidx.compose.runtime.x_2
import ui.ThemeState

class MainThemeProviders(
    private val themeState: ThemeState,
    private val content: (Composer, Int) -> Unit,
    private val dirty: Int
) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val compositionDefault = p_2.a
            // Both values are built anew on every call that is not skipped, so changes to the
            // theme state take effect on the next recomposition.
            x_2.a(
                *arrayOf<ProvidedValue<*>>(
                    LocalColors.b(
                        ThemeColors(themeState)
                    ),
                    o_2.a.b(
                        themeState.rippleTheme
                    )
                ),
                kotlin.jvm.internal.e_2.j(
                    composer,
                    -404414139,
                    MainThemeInnerContent(content, dirty)
                ),
                composer,
                56
            )
        }
    }
}
