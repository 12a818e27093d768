/*
 * Captures the lineup view model, scroll callback and changed bits, and calls GameLineupTab with
 * them and the given composer on each invoke.
 */
package com.selterex.app.compose.screen.game.lineup

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GameLineupTabOnScrollLambda(
    @JvmField
    var viewModel: GameLineupViewModel,
    @JvmField
    var onScroll: Function1<Any?, Unit>,
    @JvmField
    var changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        GameLineupTab(viewModel, onScroll, composer, w_2.X(changed or 1))
    }
}
