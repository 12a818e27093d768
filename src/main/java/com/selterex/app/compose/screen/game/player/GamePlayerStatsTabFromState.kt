/*
 * Holds the arguments of the state-driven GamePlayerStatsTab so that the same call can be replayed
 * later with the same state, pager state, callbacks and flags.
 */
package com.selterex.app.compose.screen.game.player

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Restarts the state variant of GamePlayerStatsTab on recomposition
internal class GamePlayerStatsTabFromState(
    private val state: GamePlayerStatsState,
    private val pagerState: PagerState,
    private val onScroll: (Int) -> Unit,
    private val onTeamToggled: (Int) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The incoming changedFlags are ignored, and the captured flags with their lowest bit set go
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        GamePlayerStatsTab(state, pagerState, onScroll, onTeamToggled, composer, updateChangedFlags(changed or 1))
    }
}
