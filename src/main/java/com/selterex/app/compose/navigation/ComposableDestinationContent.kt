/*
 * Builds the content lambda for one full-screen destination. Entries failing the destination's
 * required-argument test show a placeholder and pop back after a delay; otherwise the enum ordinal
 * selects a screen, which usually gets a Hilt view model and the top bar callback. Top-level
 * screens also report their drawer menu item, and the stat leaders and settings screens observe
 * the "selection_index" value that the selector sheet writes into a saved state handle.
 */
package com.selterex.app.compose.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.selterex.app.compose.component.PlaceholderContent
import app.drawer.MenuItem as MainMenuItem
import com.selterex.app.compose.screen.draft.DraftScreen
import com.selterex.app.compose.screen.draft.DraftViewModel
import com.selterex.app.compose.screen.draft.pick.DraftPickScreen
import com.selterex.app.compose.screen.draft.pick.DraftPickViewModel
import com.selterex.app.compose.screen.game.GameScreen
import com.selterex.app.compose.screen.game.GameViewModel
import com.selterex.app.compose.screen.news.NewsScreen
import com.selterex.app.compose.screen.news.NewsViewModel
import com.selterex.app.compose.screen.schedule.ScheduleScreen
import com.selterex.app.compose.screen.schedule.ScheduleViewModel
import com.selterex.app.compose.screen.settings.SettingsScreen
import com.selterex.app.compose.screen.standings.StandingsScreen
import com.selterex.app.compose.screen.standings.StandingsViewModel
import com.selterex.app.compose.screen.statleaders.StatLeadersScreen
import com.selterex.app.compose.screen.statleaders.StatsLeadersViewModel
import com.selterex.app.compose.screen.statleaders.details.StatLeadersDetailsScreen
import com.selterex.app.compose.screen.statleaders.details.StatLeadersDetailsViewModel
import com.selterex.app.compose.screen.team.TeamScreen
import com.selterex.app.compose.screen.team.TeamViewModel
import com.selterex.app.compose.screen.teamlist.TeamListScreen
import com.selterex.app.compose.screen.teamlist.TeamListViewModel
import topbar.SettingsTopBarState
import topbar.TeamsTopBarState

fun ComposableDestinationContent(
    destination: ScreenDestination,
    onTopBarStateChange: (TopBarState) -> Unit,
    onMenuSelection: (MainMenuItem) -> Unit,
    navController: NavController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    if (!destination.hasRequiredArguments.invoke(it)) {
        PlaceholderContent()
        // Keyed on the destination, the effect runs once for it and is cancelled if the
        // placeholder leaves composition before the 500 ms delay ends.
        LaunchedEffect(destination, NavigateAfterDelay(navController))
    } else {
        // Branches follow ScreenDestination declaration order, so reordering its entries changes
        // which screen each route shows; ordinals above 10 render nothing.
        when (destination.ordinal) {
            0 -> {
                val viewModel: ScheduleViewModel = hiltViewModel()
                ScheduleScreen(viewModel, onTopBarStateChange)
                // Called on every composition of this branch, not just on first entry; the
                // GameScreen, StatLeadersDetailsScreen, DraftPickScreen and TeamScreen branches
                // report no menu item.
                onMenuSelection(MainMenuItem.Schedule)
            }

            1 -> {
                val viewModel: GameViewModel = hiltViewModel()
                GameScreen(viewModel, onTopBarStateChange)
            }

            2 -> {
                val viewModel: NewsViewModel = hiltViewModel()
                NewsScreen(viewModel, onTopBarStateChange)
                onMenuSelection(MainMenuItem.News)
            }

            3 -> {
                val viewModel: StandingsViewModel = hiltViewModel()
                StandingsScreen(viewModel, onTopBarStateChange)
                onMenuSelection(MainMenuItem.Standings)
            }

            4 -> {
                // Delegated state: null until an Int is stored under this key in this entry's
                // saved state handle, then that index, and null again when null is written back.
                val selectionIndex: Int? by it.savedStateHandle
                    .getStateFlow<Int?>("selection_index", null)
                    .collectAsStateWithLifecycle()

                val viewModel: StatsLeadersViewModel = hiltViewModel()
                StatLeadersScreen(viewModel, onTopBarStateChange, selectionIndex)
                onMenuSelection(MainMenuItem.StatLeaders)
            }

            5 -> {
                // The details screen is composed only inside this check; when it fails the branch
                // renders nothing and no fallback navigation happens.
                if (it.arguments?.getInt(ScreenParam.TabIndex.key) != null &&
                    it.arguments?.getInt(ScreenParam.SectionIndex.key) != null
                ) {
                    val viewModel: StatLeadersDetailsViewModel = hiltViewModel()
                    StatLeadersDetailsScreen(viewModel, onTopBarStateChange)
                }
            }

            6 -> {
                // The teams and settings branches push a fixed top bar state themselves, since
                // their screens are not given the top bar callback.
                onTopBarStateChange(TeamsTopBarState)
                val viewModel: TeamListViewModel = hiltViewModel()
                TeamListScreen(viewModel)
                onMenuSelection(MainMenuItem.Teams)
            }

            7 -> {
                val viewModel: DraftViewModel = hiltViewModel()
                DraftScreen(viewModel, onTopBarStateChange)
                onMenuSelection(MainMenuItem.Draft)
            }

            8 -> {
                val viewModel: DraftPickViewModel = hiltViewModel()
                DraftPickScreen(viewModel, onTopBarStateChange)
            }

            9 -> {
                onTopBarStateChange(SettingsTopBarState)
                // Reads the same key as the stat leaders branch, but passes the current value
                // directly instead of through a delegated property.
                SettingsScreen(
                    selectionIndex = it.savedStateHandle
                        .getStateFlow<Int?>("selection_index", null)
                        .collectAsStateWithLifecycle().value
                )
                onMenuSelection(MainMenuItem.Settings)
            }

            10 -> {
                val viewModel: TeamViewModel = hiltViewModel()
                TeamScreen(viewModel, onTopBarStateChange)
            }
        }
    }
}
