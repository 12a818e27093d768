/*
 * Captures the view model, the onScroll callback and the flags of a GameStatsTab call so the
 * composer can run it again, with the saved flags ORed with 1 and passed through
 * updateChangedFlags.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class GameStatsTabRestart(
    private val viewModel: GameStatsViewModel,
    private val onScroll: Function1<Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        GameStatsTab(viewModel, onScroll, p1, updateChangedFlags(changed or 1))
    }
}
