/*
 * Captures an InjuryState, scroll callback and changed bits, and calls the GameInjuryTab overload
 * taking InjuryState with them and the given composer.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GameInjuryTab5(
    @JvmField
    var state: InjuryState,
    @JvmField
    var onScroll: Function1<Any?, Unit>,
    @JvmField
    var changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        GameInjuryTab(state, onScroll, composer, w_2.X(changed or 1))
    }
}
