/*
 * Acts as the content lambda that TopBarIconButton builds from its arguments. It forwards onClick,
 * modifier, enabled and content to androidx.compose.material3.d_2.c with null in the fourth and
 * fifth slots and 24 last, unless the flags test leads to V().
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

internal class TopBarIconButtonBody(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val content: Function2<Composer, Int, Unit>,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // This lambda takes two arguments, so its mask is 0xb with a match of 0x2. The
        // ComposerImpl cast runs only after that match.
        if ((flags and 0xb) == 0x2 && (composer as ComposerImpl).C()) {
            composer.V()
        } else {
            val capturedOnClick = onClick
            val capturedModifier = modifier
            val capturedEnabled = enabled
            val capturedContent = content
            val capturedDirty = dirty
            // Bits 0x3fe of dirty stay in place, and bits 0x1c00 move up six places into 0x70000.
            // For example, dirty 0x1234 gives 0x4 | 0x30 | 0x200 | 0x40000 = 0x40234.
            androidx.compose.material3.d_2.c(
                capturedOnClick,
                capturedModifier,
                capturedEnabled,
                null,
                null,
                capturedContent,
                composer,
                capturedDirty and 0xe or (capturedDirty and 0x70) or (capturedDirty and 0x380) or (capturedDirty shl 6 and 0x70000),
                24
            )
        }
    }
}
