package com.selterex.app.compose.screen.game.scores

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

/**
 * Passes a GameScoresUiState instead of a view model to GameScoresTab, inside a (Composer, Int)
 * lambda that ignores its Int and reuses the captured flags with 0x1 set.
 */
internal fun GameScoresTabStateContent(
    state: GameScoresUiState,
    onScroll: (Int) -> Unit,
    changed: Int,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        GameScoresTab(
            state,
            onScroll,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
