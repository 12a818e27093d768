/*
 * Supplies the modal bottom sheet's content as a composable ColumnScope lambda, rendering the game
 * selector from the options in the current UI state.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

@ExperimentalMaterialApi
internal class ModalSheetContent(
    private val state: TeamScheduleUiState,
    private val sheetState: ModalBottomSheetState,
    private val onGameTap: (gameId: Int) -> Unit
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        gameSelector(
            options = state.gameSelectorOptions,
            sheetState = sheetState,
            onGameTap = onGameTap
        )
    }
}
