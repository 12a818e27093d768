/*
 * Forwards the tapped id unchanged to the game opener and reads no other view model state.
 */
package com.selterex.app.compose.screen.schedule

import com.selterex.app.provider.NavigationProvider

/** OnGameTap: calls NavigationProvider.openGame(navigation, gameId). */
internal class OnGameTapFunction(
    private val `model`: ScheduleViewModel,
) : Function1<Int, Unit> {
  override fun invoke(p1: Int) {
    NavigationProvider.openGame(model.navigation, p1)
  }
}
