/*
 * Replays RoundHeader with the captured header state and flags, and ignores the Int it receives.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class RoundHeaderUpdate(
    private val state: RoundHeaderState,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // Only the flags are adjusted, with bit 0 set before updateChangedFlags runs.
        RoundHeader(state, composer, updateChangedFlags(changed or 1))
    }
}
