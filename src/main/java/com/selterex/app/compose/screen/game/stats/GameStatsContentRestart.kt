/*
 * Stores the state, the onScroll callback and the flags of a GameStatsContent call so the composer
 * can repeat it later, with the saved flags ORed with 1 and passed through updateChangedFlags.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class GameStatsContentRestart(
    private val state: GameStatsState,
    private val onScroll: Function1<Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        GameStatsContent(state, onScroll, p1, updateChangedFlags(changed or 1))
    }
}
