/*
 * Replays PickRow with the captured pick state, tap callback and flags, and ignores its own Int
 * argument.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class PickRowUpdate(
    private val state: PickState,
    private val onPickTapped: (Int) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // Setting bit 0 keeps the flags nonzero even when the captured value was 0.
        PickRow(state, onPickTapped, composer, updateChangedFlags(changed or 1))
    }
}
