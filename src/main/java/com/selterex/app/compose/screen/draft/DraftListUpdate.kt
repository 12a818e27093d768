/*
 * Replays DraftList with the captured list state, pick callback and flags; the Int passed at
 * invoke time is ignored.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class DraftListUpdate(
    private val state: DraftListState,
    private val onPickTapped: (Int) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // The flags get bit 0 forced on before updateChangedFlags, as in every other replay class
        // in this package.
        DraftList(state, onPickTapped, composer, updateChangedFlags(changed or 1))
    }
}
