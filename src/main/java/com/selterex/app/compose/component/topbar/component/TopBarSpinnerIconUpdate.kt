/*
 * Calls TopBarSpinnerIcon again with the captured modifier and spin when invoked with a composer.
 * It passes changed with its low bit set through w_2.X and default unchanged.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TopBarSpinnerIconUpdate(
    private val changed: Int,
    private val default: Int,
    private val modifier: Modifier,
    private val spin: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        val capturedSpin = spin
        val capturedModifier = modifier
        // Named arguments let the call list its parameters in a different order from the
        // declaration. For example, changed 0x2 is sent as 0x3.
        TopBarSpinnerIcon(flags = w_2.X(changed or 1), default = default, composer = composer, modifier = capturedModifier, spin = capturedSpin)
    }
}
