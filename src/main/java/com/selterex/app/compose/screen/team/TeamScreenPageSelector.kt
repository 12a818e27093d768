/*
 * Maps a pager page index to that team tab's screen, reading model.teamTabs.value each time a page
 * is looked up.
 */
package com.selterex.app.compose.screen.team

import androidx.compose.runtime.Composable

internal fun TeamScreenPageSelector(
    model: TeamViewModel,
): (Int) -> @Composable () -> Unit {
    return { page ->
        val tab = model.teamTabs.value.getOrNull(index = page)
        when (tab) {
            null -> teamViewModelLambda
            TeamTab.Schedules -> @Composable { model.SchedulesScreen() }
            TeamTab.Roster -> @Composable { model.RosterScreen() }
            TeamTab.Stats -> @Composable { model.StatsScreen() }
            TeamTab.InjuryReport -> @Composable { model.InjuryReportScreen() }
            TeamTab.Transactions -> @Composable { model.TransactionScreen() }
            TeamTab.News -> @Composable { model.NewsScreen() }
            TeamTab.PlayerStats -> @Composable { model.PlayerStatsScreen() }
        }
    }
}
