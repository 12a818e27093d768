/*
 * Extension functions on the nav controller turn clicks into navigation. Most push a screen or the
 * notifications sheet, and the sheet is tagged with the screen it was opened from. Drawer clicks
 * decide by route kind whether to replace the top entry with a sheet, return to the screen below
 * or push a new one.
 */
package app.compose.cache

import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import app.drawer.MenuItem
import app.drawer.applyDrawerOptions
import app.drawer.routeFor
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.toRoute
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.team.TeamTab

/**
 * Navigation click handlers shared by the screens of the nav graph.
 */
fun NavHostController.onScheduleGameClick(id: Long) {
    // toInt keeps only the low 32 bits, so an id outside Int range becomes a different game id.
    navigate(Route.Screen.Game(id.toInt()))
}

fun NavHostController.onGameClick(gameId: Int) {
    navigate(Route.Screen.Game(gameId))
}

fun NavHostController.onTeamClick(teamId: Int) {
    navigate(Route.Screen.Team(teamId))
}

fun NavHostController.onTeamStatsClick(teamId: Int) {
    navigate(Route.Screen.Team(teamId, TeamTab.Stats))
}

fun NavHostController.onLegendClick(legendScreenLink: LegendScreenLink) {
    navigate(legendScreenLink.toRoute())
}

fun NavHostController.onPlayerScreenLinkClick(playerScreenLink: PlayerScreenLink) {
    navigate(playerScreenLink.toRoute())
}

fun NavHostController.onTeamScheduleAlarmClick(alarmKey: AlarmKey) {
    navigate(Route.Sheet.Notifications(alarmKey, EventScreen.TeamSchedule))
}

fun NavHostController.onTeamListAlarmClick(alarmKey: AlarmKey) {
    navigate(Route.Sheet.Notifications(alarmKey, EventScreen.TeamList))
}

fun NavHostController.onScheduleAlarmClick(alarmKey: AlarmKey) {
    navigate(Route.Sheet.Notifications(alarmKey, EventScreen.Schedule))
}

fun NavHostController.onDrawerItemClick(menuItem: MenuItem) {
    when (val route = menuItem.routeFor()) {
        is Route.Sheet -> {
            // The current top entry is popped first, so the sheet takes its place instead of
            // stacking over it.
            popBackStack()
            navigate(route)
        }
        is Route.Screen -> {
            // The entry below the current one already shows this screen: just go back to it.
            if (previousBackStackEntry?.destination?.hasRoute(route::class) == true) {
                // hasRoute compares only the route class, so a screen of that class with other
                // arguments is also returned to.
                popBackStack()
            } else {
                // Otherwise the route is built again and pushed with the drawer's options for this
                // item; Dialog routes fall through and do nothing.
                navigate(menuItem.routeFor()) { applyDrawerOptions(menuItem) }
            }
        }
        is Route.Dialog -> Unit
    }
}
