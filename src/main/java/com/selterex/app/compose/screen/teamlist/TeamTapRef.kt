/*
 * Opens the team screen for a tapped team id through the view model's navigation provider, without
 * first checking that the team exists.
 */
package com.selterex.app.compose.screen.teamlist

import com.selterex.app.provider.NavigationProvider

internal class TeamTapRef(private val viewModel: TeamListViewModel) : Function1<Int, Unit> {
    override fun invoke(teamId: Int) {
        viewModel.navigationProvider.navigateToTeam(teamId)
    }
}
