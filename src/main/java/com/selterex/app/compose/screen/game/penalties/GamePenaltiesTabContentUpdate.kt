/*
 * Re-invokes the state-taking GamePenaltiesTab with the stored state, the scroll callback and the
 * stored flags, lowest bit set and passed through w_2.X.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GamePenaltiesTabContentUpdate(
    private val state: GamePenaltiesUiState,
    private val onScroll: (Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        GamePenaltiesTab(state, onScroll, composer, w_2.X(changed or 1))
    }
}
