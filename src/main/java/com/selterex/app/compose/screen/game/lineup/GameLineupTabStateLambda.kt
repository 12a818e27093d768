/*
 * Captures a LineupState, scroll callback, team toggle callback and changed bits, and calls the
 * GameLineupTab overload taking LineupState with them and the given composer.
 */
package com.selterex.app.compose.screen.game.lineup

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GameLineupTabStateLambda(
    @JvmField
    var state: LineupState,
    @JvmField
    var onScroll: Function1<Any?, Unit>,
    @JvmField
    var onTeamToggle: Function1<Int, Unit>,
    @JvmField
    var changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        GameLineupTab(state, onScroll, onTeamToggle, composer, w_2.X(changed or 1))
    }
}
