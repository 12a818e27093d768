/*
 * Builds the details screen's row tap callback, which treats its Int argument as a team id and
 * navigates to a TeamRoute through the view model's navigationProvider.
 */
package com.selterex.app.compose.screen.statleaders.details

import com.selterex.app.compose.navigation.TeamRoute
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item
import com.selterex.app.compose.screen.team.TeamTab
import com.selterex.app.provider.navigate

internal fun StatLeadersDetailsRowTapHandler(viewModel: StatLeadersDetailsViewModel): (Int, Item.Type) -> Unit {
        return { teamId, type ->
            // Opens the team screen on the stats tab matching the tapped row's type
            val defaultTab = when (type) {
                // SCHEDULES rows open the Stats tab and STATS rows open PlayerStats; this when has
                // no else branch, so a new Item.Type fails to compile until it is mapped here.
                Item.Type.SCHEDULES -> TeamTab.Stats
                Item.Type.STATS -> TeamTab.PlayerStats
            }
            navigate(viewModel.navigationProvider, TeamRoute(teamId, defaultTab = defaultTab))
        }
}
