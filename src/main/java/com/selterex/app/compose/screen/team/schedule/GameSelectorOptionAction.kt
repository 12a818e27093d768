/*
 * Handles a tap on one option in the game selector sheet.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.material.ModalBottomSheetState
import app.teamschedule.GameOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GameSelectorOptionAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onGameTap: (gameId: Int) -> Unit,
    private val option: GameOption
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // Hiding is awaited first, so the sheet has closed before the game-tap callback runs
            // with this option's game id.
            sheetState.hide()
            onGameTap(option.gameId)
        }
    }
}
