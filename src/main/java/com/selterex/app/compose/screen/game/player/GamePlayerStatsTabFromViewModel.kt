/*
 * Holds the arguments of the view-model-driven GamePlayerStatsTab so that the call can be replayed
 * with the same view model, pager state, callback and flags.
 */
package com.selterex.app.compose.screen.game.player

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Restarts the view model variant of GamePlayerStatsTab on recomposition
internal class GamePlayerStatsTabFromViewModel(
    private val viewModel: GamePlayerStatsViewModel,
    private val pagerState: PagerState,
    private val onScroll: (Int) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The captured flags with their lowest bit set are passed on, and the incoming changedFlags
     * are ignored.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        GamePlayerStatsTab(viewModel, pagerState, onScroll, composer, updateChangedFlags(changed or 1))
    }
}
