/*
 * Builds the team screen from one view model state. The top bar state is pushed up to the caller,
 * and its tab list drives both the optional tab row and the pager, which share one PagerState. The
 * page the pager settles on is written back to the view model as the selected tab, so tab taps and
 * swipes take the same path. The news tab is a private composable with its own view model.
 */
package app.scores.team

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads2.ArticleList
import app.main.ui.TaskState.LocalUriLauncher
import app.ui.message.EmptyMessage
import app.roster.ui.RosterTab
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.PlayerScreenLink
import app.standings.TeamStandingsTab
import app.stats.PlayerStatsTab
import app.teamschedule.TeamScheduleTab
import app.teamstats.drawScreen
import app.util.LifecycleEffect
import app.util.collectWithLifecycle
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.team.TeamTab
import kotlinx.coroutines.launch
import links.LinkHandler
import topbar.TopBarState

/**
 * The team screen (Route.Screen.Team): hands the team's header to the top bar, then its tabs (the
 * view model's tab items) over a pager that opens on the route's tab. Each tab draws its own view
 * model: the schedule, the roster or depth chart, the team stats, the player stats, the standings, the news. Scrolling the team stats
 * collapses the header.
 */
@Composable
fun TeamScreen(
    viewModel: TeamViewModel = hiltViewModel(),
    onTopBarStateChange: (TopBarState) -> Unit,
    onGameTap: (Int) -> Unit,
    onPlayerTap: (PlayerScreenLink) -> Unit,
    onAlarmTap: (AlarmKey) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    LifecycleEffect(viewModel)
    val state by viewModel.uiStateReadOnly.collectWithLifecycle()
    // Keyed on the top bar value, so the caller hears it again only when that value changes, not
    // on every recomposition.
    LaunchedEffect(state.topBar) { onTopBarStateChange(state.topBar) }

    val tabs = state.topBar.tabs
    // The initial page is read only when the pager state is first created. If the route's tab
    // isn't among the tabs, indexOfFirst gives -1, which is coerced to the first page: with tabs
    // [Schedule, Roster] and tab News, the pager opens on page 0.
    val pagerState = rememberPagerState(initialPage = tabs.indexOfFirst { it.tab == state.tab }.coerceAtLeast(0)) { tabs.size }
    val scope = rememberCoroutineScope()
    LaunchedEffect(pagerState.currentPage) {
        // Runs after each page change, whether it comes from a swipe or from a tab tap's animated
        // scroll. getOrNull skips the write when the tab list is empty or has shrunk below the
        // page.
        tabs.getOrNull(pagerState.currentPage)?.let { viewModel.selectedTab = it.tab }
    }
    Column(Modifier.fillMaxSize()) {
        // With one tab or none, the row is left out and only the pager shows.
        if (tabs.size > 1) {
            ScrollableTabRow(selectedTabIndex = pagerState.currentPage) {
                tabs.forEachIndexed { index, item ->
                    Tab(
                        selected = index == pagerState.currentPage,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(item.label) },
                    )
                }
            }
        }
        // Pages are keyed by their tab, so each tab may appear only once in the list.
        HorizontalPager(pagerState, Modifier.weight(1f), key = { tabs[it].tab }) { page ->
            when (tabs[page].tab) {
                TeamTab.Schedule -> TeamScheduleTab(onGameTap = onGameTap, onAlarmTap = onAlarmTap)
                TeamTab.Roster -> RosterTab(onPlayerTap = onPlayerTap)
                TeamTab.Stats -> drawScreen(onScroll = viewModel::setTopBarCollapsed)
                TeamTab.PlayerStats -> PlayerStatsTab(onPlayerTap = onPlayerTap, onLegendTap = onLegendTap)
                // The graph hands the team screen no team link: the standings' rows open nothing.
                TeamTab.Standings -> TeamStandingsTab(onTeamTap = {}, onLegendTap = onLegendTap)
                TeamTab.News -> TeamNewsTab()
            }
        }
    }
}

/** The news tab (#34 LinkHandler): the team's articles in the news screen's rows, a tap opens the article. */
@Composable
private fun TeamNewsTab(viewModel: LinkHandler = hiltViewModel()) {
    // Keyed on the view model, so news is fetched once per view model instance rather than on
    // every recomposition.
    LaunchedEffect(viewModel) { viewModel.fetchNews() }
    val state by viewModel.state.collectWithLifecycle()
    val uriLauncher = LocalUriLauncher.current
    val scope = rememberCoroutineScope()
    // A non-null message resource replaces the article list; otherwise the items are drawn.
    state.message?.let { EmptyMessage(stringResource(it)) }
        ?: ArticleList(Modifier, state.items) { article -> scope.launch { uriLauncher.openUri(article.url.orEmpty()) } }
}
