/*
 * Holds the arguments of a GameMatchupTab call and repeats that call with the same view model and
 * builder each time it is invoked.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GameMatchupTabRestartViewModel(
    private val viewModel: GameMatchupViewModel,
    private val onScroll: (LazyListScope) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is unused. The stored changed value, with its lowest bit set, goes
        // through w_2.X instead.
        GameMatchupTab(viewModel, onScroll, composer, w_2.X(changed or 1))
    }
}
