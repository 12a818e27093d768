/*
 * Holds the view model, scroll callback and captured changed bits, and on each invoke calls
 * GameInjuryTab again with them and the given composer.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GameInjuryTab3(
    @JvmField
    var viewModel: GameInjuriesViewModel,
    @JvmField
    var onScroll: Function1<Any?, Unit>,
    @JvmField
    var changed: Int) : Function2<Composer, Int, Unit> {

    // Restarts the tab composable with the captured arguments
    override fun invoke(composer: Composer, flags: Int) {
        GameInjuryTab(viewModel, onScroll, composer, w_2.X(changed or 1))
    }
}
