/*
 * Recomposes StandingsScreen with the stored state and row-tap callback. The int passed to invoke
 * is ignored, and the stored flags with their lowest bit set go through updateChangedFlags.
 */
package com.selterex.app.compose.screen.standings

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

@Suppress("FunctionNaming")
internal class StandingsScreenBodyLambda(
    private val state: StandingsUiState,
    private val onRowTap: (Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        StandingsScreen(state, onRowTap, composer, updateChangedFlags(changed or 1))
    }
}
