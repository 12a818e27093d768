/*
 * Wraps a composable body as a function object: unless the composer may skip, it calls the stored
 * content with flags derived from the stored dirty value.
 */
package com.selterex.app.compose.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.p_2

class MainThemeInnerContent(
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
            // Shifts first, then masks: dirty 0x18 gives 0x18 shr 3 = 3, and 3 and 0xe = 2.
            content(composer, dirty shr 3 and 0xe)
        }
    }
}
