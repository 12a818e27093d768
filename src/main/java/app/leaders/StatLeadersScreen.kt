/*
 * Collects two flows from the stat leaders view model. The teamLeaders flow goes unchanged to the
 * caller as the top bar's state. The playerLeaders flow chooses between a message and a tabbed
 * pager, and each page draws one tab's leaders list. The screen's three tap callbacks pass
 * straight through, so team, stat-detail and player taps reach the caller's navigation.
 */
package app.leaders

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.LifecycleCallbacksEffect
import app.scoreboard.model.PlayerScreenLink
import app.theme.LocalAppTheme
import app.ui.common.ScreenContainer
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle
import leaders.StatLeadersList
import ui.tabs.TabPager

/**
 * The stat leaders screen (the graph's StatLeaders route; LambdaWrapper2 kind 6 restarts it): the leaders of each
 * stat by tab (players, teams), each section with its first leaders and a link to the section's full list.
 */
object StatLeadersScreen {
    @Composable
    internal fun StatDetailsScreen(
        viewModel: StatLeadersViewModel = hiltViewModel(),
        onTopBarStateChange: (Any?) -> Unit,
        onTeamTap: (Int) -> Unit,
        onStatDetailsTap: (Int, Int) -> Unit,
        onPlayerTap: (PlayerScreenLink) -> Unit,
    ) {
        // Attached before any collection, so the view model's onResume and onPause follow this
        // screen for as long as it is composed.
        LifecycleCallbacksEffect(viewModel)
        val topBarState by collectWithLifecycle(viewModel.teamLeaders)
        // Called on every recomposition with the current value, including the flow's initial one,
        // so the caller may get the same state repeatedly.
        onTopBarStateChange(topBarState)
        val section by collectWithLifecycle(viewModel.playerLeaders)
        // Any LeaderSection that is neither a message nor StatLeaders draws nothing, since this
        // when has no else branch.
        when (val state = section) {
            is MessageValue -> EmptyMessage(stringResource(state.message))
            is StatLeaders -> ScreenContainer {
                LeadersPager(state, onTeamTap, onStatDetailsTap, onPlayerTap)
            }
        }
    }

    /** One page a tab; the tab row shows the tabs' labels in the accent colour's indicator. */
    @Composable
    private fun LeadersPager(
        state: StatLeaders,
        onTeamTap: (Int) -> Unit,
        onStatDetailsTap: (Int, Int) -> Unit,
        onPlayerTap: (PlayerScreenLink) -> Unit,
    ) {
        // The page count is a lambda that the pager reads again, so a new tab list changes the
        // count without a new pager state, while the current page is kept.
        val pagerState = rememberPagerState { state.tabs.size }
        TabPager(state.tabs, pagerState, LocalAppTheme.current.accentColor, { Text(it.label) }) { page ->
            // A page past the last tab (while the tabs change) shows nothing.
            val tab = state.tabs.getOrNull(page)?.state
            if (tab != null) {
                // Logos and headshots follow each tab's own flags, so tabs can differ in what they
                // show.
                StatLeadersList(Modifier, tab.items, tab.showingLogos, tab.showingHeadshots, false, onStatDetailsTap, onTeamTap, onPlayerTap)
            }
        }
    }
}
