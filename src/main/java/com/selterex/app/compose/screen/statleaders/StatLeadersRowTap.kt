/*
 * Opens a team's screen when a stat-leader row is tapped, choosing the starting tab from the row's
 * type and navigating through the view model's nav.
 */
package com.selterex.app.compose.screen.statleaders

import com.selterex.app.compose.navigation.TeamRoute
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item
import com.selterex.app.compose.screen.team.TeamTab
import com.selterex.app.provider.NavigationProvider

private class StatLeadersRowTap(
    private val viewModel: StatsLeadersViewModel,
) : (Int, Item.Type) -> Unit {
    override fun invoke(
        teamId: Int,
        type: Item.Type,
    ) {
        // Team rows open the Stats tab and player rows open PlayerStats. The when has no else
        // branch, so any new Item.Type value needs a case here before this compiles.
        val initialTab = when (type) {
            Item.Type.Team -> TeamTab.Stats
            Item.Type.Player -> TeamTab.PlayerStats
        }

        val teamRoute = TeamRoute(
            teamId = teamId,
            initialTab = initialTab,
        )

        NavigationProvider.navigate(nav = viewModel.nav, route = teamRoute)
    }
}
