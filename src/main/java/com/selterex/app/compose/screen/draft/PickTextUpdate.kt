/*
 * Replays PickText with the row scope, pick, label, changed flags and defaults mask captured at
 * construction.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class PickTextUpdate(
    private val rowScope: RowScope,
    private val state: PickState,
    private val label: String,
    private val changed: Int,
    private val defaults: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // rowScope is passed back in, so PickText keeps running as a child of the same row;
        // defaults is forwarded unchanged.
        PickText(rowScope, state, label, composer, updateChangedFlags(changed or 1), defaults)
    }
}
