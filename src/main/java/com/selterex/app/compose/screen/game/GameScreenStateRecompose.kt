/*
 * Re-runs the state-based GameScreen with the captured state and the scroll, team-tap and page
 * callbacks, passing the stored changed value with its lowest bit set through w_2.X.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.runtime.Composer
import geometry.ScrollOffset
import kotlinx.coroutines.w_2

internal class GameScreenStateRecompose(
  private val state: GameScreenState,
  private val onScroll: (ScrollOffset) -> Unit,
  private val onTeamTap: (Int) -> Unit,
  private val pageForTab: (Int) -> (Composer, Int) -> Unit,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  public override fun invoke(composer: Composer, flags: Int) {
    GameScreen(state, onScroll, onTeamTap, pageForTab, composer, w_2.X(changed or 1))
  }
}
