/*
 * Holds an ImageVector, a content description and a Long tint fixed at construction. Each time the
 * composer cannot skip, it passes them to g0_2.a with null as the third argument. Since the fields
 * never change, the only per-call inputs are the composer and its changed flags.
 */
package com.selterex.app.ext

import androidx.compose.material.g0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.vector.ImageVector

class IconVectorInlineContent(
    private val icon: ImageVector,
    private val contentDescription: String,
    private val tint: Long,
) : (String, Composer, Int) -> Unit {

    override fun invoke(it: String, composer: Composer, changed: Int) {
        // nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val compositionDefault = p_2.a
            g0_2.a(
                icon,
                contentDescription,
                null,
                tint,
                composer,
                0,
                4
            )
        }
    }
}
