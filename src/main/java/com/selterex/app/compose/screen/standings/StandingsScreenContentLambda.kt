/*
 * Recomposes the StandingsScreen overload that takes the view model and top-bar callback. The int
 * passed to invoke is ignored, and the stored flags with their lowest bit set go through
 * updateChangedFlags.
 */
package com.selterex.app.compose.screen.standings

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

@Suppress("FunctionNaming")
internal class StandingsScreenContentLambda(
    private val viewModel: StandingsViewModel,
    private val onTopBarStateChange: (TopBarTabSpec?) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        StandingsScreen(viewModel, onTopBarStateChange, composer, updateChangedFlags(changed or 1))
    }
}
