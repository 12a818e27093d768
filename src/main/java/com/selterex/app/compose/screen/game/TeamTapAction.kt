/*
 * Passes a tapped team id with the view model's navigator to NavigationProvider.openTeam.
 */
package com.selterex.app.compose.screen.game

import com.selterex.app.provider.NavigationProvider

internal class TeamTapAction(
  private val viewModel: GameViewModel,
) : (Int) -> Unit {
  public override fun invoke(teamId: Int) {
    NavigationProvider.openTeam(viewModel.navigator, teamId)
  }
}
