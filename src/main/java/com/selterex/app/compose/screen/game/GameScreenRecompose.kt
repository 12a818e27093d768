/*
 * Re-runs GameScreen with the captured view model and top-bar callback, passing the stored changed
 * value, with its lowest bit set, through w_2.X.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GameScreenRecompose(
  private val viewModel: GameViewModel,
  private val onTopBarStateChange: (Int) -> Unit,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  public override fun invoke(composer: Composer, flags: Int) {
    GameScreen(viewModel, onTopBarStateChange, composer, w_2.X(changed or 1))
  }
}
