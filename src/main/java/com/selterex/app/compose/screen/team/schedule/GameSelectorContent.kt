/*
 * Packages the selector options, the bottom sheet state and the game-tap callback into a
 * composable lambda that renders them through gameSelector when invoked.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import jd.ScoreList

internal class GameSelectorContent(
    private val selectorOptions: ScoreList<GameOption>,
    private val sheetState: ModalBottomSheetState,
    private val onGameTap: (gameId: Int) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        gameSelector(
            options = selectorOptions,
            sheetState = sheetState,
            onGameTap = onGameTap
        )
    }
}
