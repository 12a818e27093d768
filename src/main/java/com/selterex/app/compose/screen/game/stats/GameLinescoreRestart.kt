/*
 * Holds the arguments of a GameLinescore call so the composer can run it again with the same
 * state, passing the saved flags ORed with 1 through updateChangedFlags.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class GameLinescoreRestart(
    private val state: LinescoreItem,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        GameLinescore(state, p1, updateChangedFlags(changed or 1))
    }
}
