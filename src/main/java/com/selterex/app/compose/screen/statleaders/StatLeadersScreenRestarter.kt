/*
 * Captures the view-model-based StatLeadersScreen call, with its top-bar callback and optional
 * selected filter index, and makes that call again with the supplied Composer.
 */
package com.selterex.app.compose.screen.statleaders

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class StatLeadersScreenRestarter(
    private val viewModel: StatsLeadersViewModel,
    private val onTopBarStateChange: (HomeHeaderState) -> Unit,
    private val selectedFilterIndex: Int?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        p2: Int,
    ) {
        // selectedFilterIndex may be null and is forwarded unchanged; changed gets its lowest bit
        // set.
        StatLeadersScreen(
            viewModel = viewModel,
            onTopBarStateChange = onTopBarStateChange,
            selectedFilterIndex = selectedFilterIndex,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
