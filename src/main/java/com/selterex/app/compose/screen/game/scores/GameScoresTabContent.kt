package com.selterex.app.compose.screen.game.scores

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

/**
 * Packages a view-model-based GameScoresTab call as a (Composer, Int) lambda. The captured flags
 * are run through the updateChangedFlags from app.functions2.ComposeUtils.
 */
internal fun GameScoresTabContent(
    viewModel: GameScoresViewModel,
    onScroll: (Int) -> Unit,
    changed: Int,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        GameScoresTab(
            viewModel,
            onScroll,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
