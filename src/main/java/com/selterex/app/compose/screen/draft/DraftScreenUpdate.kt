/*
 * Replays DraftScreen with the captured view model, top-bar callback and flags when invoked; its
 * second argument is unused.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class DraftScreenUpdate(
    private val viewModel: DraftViewModel,
    private val onTopBarStateChange: (TopBarState?) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // onTopBarStateChange takes a nullable TopBarState, so DraftScreen may pass null through
        // it.
        DraftScreen(viewModel, onTopBarStateChange, composer, updateChangedFlags(changed or 1))
    }
}
