/*
 * Builds the drawer's top-level screen contents and the team list screen. Each body first writes
 * its menu item into the shared titleRef, which the menu sheet reads to highlight the current
 * entry. It then reports top-bar state and draws the screen, with taps routed through the nav
 * controller. The ref is a plain holder, so the write triggers no recomposition; the menu sees the
 * value when it next composes. The team list reads its route to tell the top bar whether to show a
 * back button.
 */
package fk

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.compose.cache.onLegendClick
import app.compose.cache.onPlayerScreenLinkClick
import app.compose.cache.onScheduleAlarmClick
import app.compose.cache.onScheduleGameClick
import app.compose.cache.onTeamClick
import app.compose.cache.onTeamListAlarmClick
import app.draft.DraftScreen
import app.drawer.MenuItem
import app.leaders.StatLeadersScreen
import app.schedule.items.TeamListItem
import app.schedule.items.toAlarmKey
import app.schedule2.ScheduleViewModel
import app.schedule2.showScheduleScreen
import app.settings3.SettingsScreen
import app.teamlist.TeamListRoute
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.AlarmKey
import kotlin.jvm.internal.Ref
import standings.StandingsScreen
import topbar.SettingsTopBarState

/**
 * The top-level screens the graph (DispatchingLambda case 9) registers as `fk.d_2(kind, onEvent, titleRef,
 * navController)`: 0 Standings, 1 StatLeaders, 3 Draft, 4 Schedule, 5 Settings. Each marks its drawer entry in
 * [titleRef] (the nav host's selected menu item), hands its top-bar state to [onEvent] and navigates on taps.
 */
fun d_2(
    kind: Int,
    onEvent: (Any?) -> Unit,
    titleRef: Ref.ObjectRef<*>,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    @Suppress("UNCHECKED_CAST")
    val selectedMenuItem = titleRef as Ref.ObjectRef<MenuItem>
    when (kind) {
        // The selection is rewritten on every composition of the entry, so returning to this
        // screen restores its drawer highlight.
        0 -> {
            selectedMenuItem.element = MenuItem.Standings
            StandingsScreen(
                onTopBarStateChange = onEvent,
                onTeamTap = { navController.onTeamClick(it) },
                onLegendTap = { navController.onLegendClick(it) },
            )
        }
        // The tab and section indexes go into the StatLeadersDetails route, which the detail
        // screen builder shows as its last kind.
        1 -> {
            selectedMenuItem.element = MenuItem.StatLeaders
            StatLeadersScreen.StatDetailsScreen(
                onTopBarStateChange = onEvent,
                onTeamTap = { navController.onTeamClick(it) },
                onStatDetailsTap = { tabIndex, sectionIndex ->
                    navController.navigate(Route.Screen.StatLeadersDetails(tabIndex, sectionIndex))
                },
                onPlayerTap = { navController.onPlayerScreenLinkClick(it) },
            )
        }
        // Only the overall pick and the team id travel in the route; the callback's second
        // argument is ignored.
        3 -> {
            selectedMenuItem.element = MenuItem.Draft
            DraftScreen(
                onTopBarStateChange = onEvent,
                onDraftPickTap = { pick, _ -> navController.navigate(Route.Screen.DraftPick(pick.overallPick, pick.teamId)) },
            )
        }
        // The game and alarm handlers receive untyped values cast to Long and AlarmKey, so any
        // other value throws ClassCastException. The team list opened from here sets
        // showBackButton, so it shows a back button instead of the menu button.
        4 -> {
            selectedMenuItem.element = MenuItem.Schedule
            // The schedule screen is the compiled form (explicit composer): flags 0 let it resolve its own view model.
            showScheduleScreen(
                hiltViewModel<ScheduleViewModel>(),
                onEvent,
                { navController.navigate(Route.Screen.TeamList(showBackButton = true)) },
                { navController.onScheduleGameClick(it as Long) },
                { navController.onScheduleAlarmClick(it as AlarmKey) },
                currentComposer,
                0,
            )
        }
        else -> {
            // Every kind not matched above, kind 2 included, lands on Settings.
            selectedMenuItem.element = MenuItem.Settings
            // SettingsScreen takes no top-bar callback, so its fixed state is sent from here,
            // again on each recomposition.
            onEvent(SettingsTopBarState)
            // The time zone and theme pickers open as sheets (kinds 3 and 5 of the sheet builder),
            // and their dismiss pops back here.
            SettingsScreen(
                onTimeZoneSelectorTap = { navController.navigate(Route.Sheet.TimeZoneSelector) },
                onThemeSelectorTap = { navController.navigate(Route.Sheet.ThemeSelector) },
            )
        }
    }
}

/**
 * The team list screen (`fk.d_2(onEvent, titleRef, navController)`): its route says whether the top bar shows a
 * back button instead of the menu button; a team opens the team screen, the bell its notifications sheet.
 */
fun d_2(
    onEvent: (Any?) -> Unit,
    titleRef: Ref.ObjectRef<*>,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = entry.toRoute<Route.Screen.TeamList>()
    @Suppress("UNCHECKED_CAST")
    (titleRef as Ref.ObjectRef<MenuItem>).element = MenuItem.Teams
    onEvent(TeamListItem(route.showBackButton))
    TeamListRoute(
        onTeamTap = { navController.onTeamClick(it.teamId) },
        onAlarmTap = { navController.onTeamListAlarmClick(it.key.toAlarmKey()) },
    )
}
