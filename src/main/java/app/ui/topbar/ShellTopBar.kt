/*
 * Connects the shell's top bar to the view model and to navigation. ShellTopBar collects the
 * current bar state and maps taps to routes. ScreenTopBar reads the state's runtime type and
 * chooses the leading icon, title, border, trailing actions and container colour, then hands them
 * to topBarSurface. Refresh spinners and filter buttons are built per state as trailing actions.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.home.ScoresViewModel
import app.schedule.items.DraftItem
import app.schedule.items.GameState
import app.schedule.items.PlayerState
import app.schedule.items.ScheduleState
import app.schedule.items.StatLeadersItem
import app.schedule.items.StatLeadersState
import app.schedule.items.TeamListItem
import app.schedule.items.TitledItem
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import topbar.TopBarState as TeamHeaderState

/**
 * The shell's top bar (the scaffold of unnamed.SettingsContentLambda): the bar of the state the
 * shown screen hands to [ScoresViewModel.setTopBarState]. The menu icon opens the menu sheet
 * (Route.Sheet.Menu, fk/a.kt); the back arrow goes back.
 */
@Composable
fun ShellTopBar(viewModel: ScoresViewModel, navController: NavHostController) {
    // Collected while the lifecycle is at least started, and each new bar state recomposes the
    // bar.
    val state by collectWithLifecycle(viewModel.topBarState)
    // Menu and filter taps open sheet routes on the shared NavController. Back pops the stack and
    // ignores the result.
    ScreenTopBar(
        state,
        onMenuTap = { navController.navigate(Route.Sheet.Menu) },
        onBackTap = { navController.popBackStack() },
        onScheduleFilterTap = { navController.navigate(Route.Sheet.ScheduleFilter) },
        onDraftFilterTap = { navController.navigate(Route.Sheet.DraftFilter) },
    )
}

/**
 * One bar per screen state, as app/compose/ScheduleScreens.kt ScreenContent picks them (that
 * R8-merged file stays out: its bar lambdas are in no file): the top-level screens (titled items,
 * schedule, draft, stat leaders, the team list opened from the menu) get the menu icon, the others
 * the back arrow; a refreshing screen shows the spinner; a screen's filter and share
 * actions sit on its bar. A state of no screen here draws no bar.
 */
@Composable
fun ScreenTopBar(
    state: Any?,
    onMenuTap: () -> Unit,
    onBackTap: () -> Unit,
    onScheduleFilterTap: () -> Unit,
    onDraftFilterTap: () -> Unit,
) {
    // Both leading icons are built up front and handed to whichever branch needs them.
    val menu: @Composable () -> Unit = { MenuButton(onMenuTap) }
    val back: @Composable () -> Unit = { BackButton(onBackTap) }
    // A local factory, so each state's own refreshing flag drives its spinner, which always comes
    // first among the trailing actions.
    fun spinner(refreshing: Boolean): @Composable RowScope.() -> Unit = { ConditionalBadge(refreshing) }
    // Branches are tried top to bottom and the first type match wins. PlayerState passes its
    // colour and the team header its background as the container colour. GameState adds its share
    // action only when its link is non-null, and that button calls onShareTap. Null or any other
    // state falls to else and composes nothing.
    when (state) {
        is TitledItem -> topBarSurface(menu, stringResource(state.titleResource), state.includesBorder(), listOf(spinner(state.isRefreshing)))
        // The stat leaders' details (ScreenContent's titled detail branch): its title and the back arrow.
        is StatLeadersItem -> topBarSurface(back, state.title, true)
        is TeamListItem -> topBarSurface(if (state.showBackButton) back else menu, stringResource(R.string.teams), true)
        is DraftItem -> topBarSurface(
            menu, stringResource(R.string.draft), true,
            listOf(spinner(state.refreshing), { ScheduleFilterButton(onDraftFilterTap) }),
        )
        is ScheduleState -> topBarSurface(
            menu, state.calendarLabel, true,
            listOf(spinner(state.refreshing), { ScheduleFilterButton(onScheduleFilterTap) }),
        )
        is StatLeadersState -> topBarSurface(menu, null, state.includeBorder, listOf(spinner(state.refreshing)))
        is PlayerState -> topBarSurface(back, state.title, false, listOf(spinner(state.refreshing)), state.color)
        // The game's link ([GameState.ticketUrl], null while sharing is off) is what its share action sends.
        is GameState -> topBarSurface(back, null, false, listOfNotNull(state.ticketUrl?.let { { ShareButton(state.onShareTap) } }))
        // The team's header (the team screen's own state type; app.schedule.items.TeamState is another version).
        is TeamHeaderState -> topBarSurface(back, state.recordLabel, false, containerColor = state.background)
        else -> Unit
    }
}
