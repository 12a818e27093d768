/*
 * Inline-content composable that, unless the composer may skip, draws ListUtils.favoriteIcon()
 * with the description "Favorite" and the tint stored at construction. The Modifier it passes
 * comes from a_2.g applied to the plain Modifier with the arguments 1, 0.0f and 2, and the String
 * parameter of invoke does not reach the call.
 */
package com.selterex.app.ext

import androidx.compose.foundation.layout.a_2
import androidx.compose.material.g0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import ui.ListUtils

class FavoriteIconInlineContent(private val tint: Long) : (String, Composer, Int) -> Unit {

    override fun invoke(it: String, composer: Composer, changed: Int) {
        // nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val compositionDefault = p_2.a

            val modifier = Modifier
            val modifier2: Modifier = a_2.g(modifier, 1, 0.0f, 2)
            // The icon is fetched from ListUtils on every call that is not skipped rather than
            // being kept in a field.
            g0_2.a(
                ListUtils.favoriteIcon(),
                "Favorite",
                modifier2,
                tint,
                composer,
                432,
                0
            )
        }
    }
}
