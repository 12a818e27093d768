/*
 * Replays NextPreviousPick with the modifier, pick, label, changed flags and defaults mask
 * captured at construction.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

private class NextPreviousPickUpdate(
    private val modifier: Modifier,
    private val pick: PickState,
    private val label: String,
    private val changed: Int,
    private val defaults: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // Only changed is adjusted, by bit 0 and updateChangedFlags; defaults is forwarded exactly
        // as it was captured.
        NextPreviousPick(modifier, pick, label, composer, updateChangedFlags(changed or 1), defaults)
    }
}
