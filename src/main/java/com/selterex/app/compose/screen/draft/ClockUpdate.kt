/*
 * Replays a Clock call with the state, tap handler and flags captured at construction, and ignores
 * the Int its caller passes.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class ClockUpdate(
    private val state: ClockState,
    private val onTap: (Int) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // Bit 0 is set on the saved flags on every replay, so a captured value of 0 reaches
        // updateChangedFlags as 1.
        Clock(state, onTap, composer, updateChangedFlags(changed or 1))
    }
}
