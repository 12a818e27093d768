/*
 * Re-invokes the view-model-taking GamePenaltiesTab with the stored view model, the scroll
 * callback and the stored flags, lowest bit set and passed through w_2.X.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GamePenaltiesTabUpdate(
    private val viewModel: GamePenaltiesViewModel,
    private val onScroll: (Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        GamePenaltiesTab(viewModel, onScroll, composer, w_2.X(changed or 1))
    }
}
