/*
 * Renders a control button inside a box scope. It folds each argument's change state into a dirty
 * mask and skips when nothing changed. Otherwise it aligns and pads a modifier, attaches
 * remembered semantics, and passes isPlaying plus a PlaybackButtonContent wrapping onClick to
 * v.e0_2.a.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

internal object PlaybackControlButton : (e0.s_2, Boolean, () -> Unit, i1.r_2, Int) -> Unit {

    override fun invoke(
        boxScope: e0.s_2,
        isPlaying: Boolean,
        onClick: () -> Unit,
        composer: i1.r_2,
        changed: Int,
    ) {
        var dirty: Int
        // Each argument owns a 3-bit slot in changed, starting at bits 1, 4 and 7. When a slot is
        // 0, the composer's f or g decides it: 4, 32 or 256 when they return true, and 2, 16 or
        // 128 otherwise.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(boxScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.g(isPlaying)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.f(onClick)) 256 else 128
        }
        // 0x493 is 1171, and equality with 1170 needs bit 0 clear and bits 2, 16, 128 and 1024
        // set. For example, changed = 1024 with every check false gives 1024|2|16|128 = 1170, so A
        // is consulted.
        if ((dirty and 0x493) == 1170 && composer.A()) {
            composer.R()
        } else {
            val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a.i(boxScope.a(androidx.compose.ui.Modifier, u1.c_2.z), 4f)
            composer.Z(277443603)
            // The semantics block is remembered and recreated when the tag changes.
            val tagChanged = composer.f("playback_control_button")
            var semanticsBlock = composer.L()
            if (tagChanged || semanticsBlock == androidx.compose.runtime.Composer.Empty) {
                semanticsBlock = a0.e_2(16)
                composer.j0(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val properties = semanticsBlock as (Any?) -> Unit
            // Closes the group opened by Z(277443603) around the remembered semantics block.
            composer.q(false)
            // (dirty shr 3) and 0xe moves isPlaying's slot into the first argument position, e.g.
            // 32 becomes 4, and 0xc00 is added.
            v.e0_2.a(
                isPlaying,
                b3.l_2.a(modifier, false, properties),
                null,
                q1.e_2.b(1776469658, composer, PlaybackButtonContent(0, onClick)),
                composer,
                (dirty shr 3) and 0xe or 0xc00,
                4
            )
        }
    }
}
