/*
 * Composables of the game screen. GameTabsContent stacks the GameHeader, a scrollable tab row and
 * a HorizontalPager whose pages GameTabPage fills from the factory lambdas. GameShareContent
 * reuses GameHeader for a fixed-width image. Header team columns report taps by team id, and the
 * away column reports its position in the root, in dp, through leftLogoPosition. The caller owns
 * the PagerState, and the tab row and pager share it, so a tab tap and a swipe move the same page
 * index.
 */
package app.game.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab as TabItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleObserver
import app.ui.viewmodel.BindViewModel
import app.scoreboard.model.CancelledStatus
import app.scoreboard.model.CompleteStatus
import app.scoreboard.model.GameHeaderState
import app.scoreboard.model.GameStatus2
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.LiveStatus2
import app.scoreboard.model.OffsetDp
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.ScheduledStatus
import app.scoreboard.model.TeamState
import kotlinx.coroutines.launch
import app.injection.NavigationHolder as GameAnalysisFactory
import app.injection.NetworkHolder as GameInjuriesFactory
import app.injection.AuthHolder as GameLineupFactory
import app.injection.ThemeHolder as GameMatchupFactory
import app.injection.LayoutHolder as GameOddsFactory
import app.injection.StorageHolder as GamePenaltiesFactory
import app.injection.SettingsHolder as BradeVanFactory
import app.injection.ClockHolder as GameRecapFactory
import app.injection.SessionHolder as GameScoresFactory
import app.injection.CacheHolder as GameStatsFactory
import app.settings2.GameViewModel as GameInstanceProvider

/** Observes the screen's lifecycle with [viewModel] (its visible/hidden callbacks) while in composition. */
@Composable
fun BindViewModelLifecycle(viewModel: LifecycleObserver) = BindViewModel(viewModel)

/** Shown until the game's first state is built. */
@Composable
fun LoadingView(label: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The spinner keeps a fixed 40dp size, centred in all the space it is given.
        CircularProgressIndicator(Modifier.size(40.dp))
    }
}

/** The spinner over the screen while the shared image is drawn and handed off ([sizeDp] wide). */
@Composable
fun ProgressIndicator(sizeDp: Int, background: Color) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The spinner is a quarter of sizeDp: 200 gives 50dp, and because integer division drops
        // the remainder, 202 also gives 50dp.
        CircularProgressIndicator(Modifier.size((sizeDp / 4).dp))
    }
}

/** The game as the shared image shows it: its header, [widthDp] wide. */
@Composable
fun GameShareContent(gameState: GameState, widthDp: Int) {
    // The width is fixed rather than filling the parent, so the image has the same width on any
    // screen.
    Column(Modifier.width(widthDp.dp)) {
        // Empty tap and position callbacks keep the shared image non-interactive and stop it from
        // reporting a logo position.
        GameHeader(gameState.gameHeaderState, onTeamTap = {}, leftLogoPosition = {})
        // The last play appears under the header only when the state has one.
        gameState.lastPlay?.let { Text(it, Modifier.padding(8.dp), fontSize = 13.sp) }
    }
}

/** The game screen's column: its content, then the banner slot ([adPosition]) below it. */
@Composable
fun GameAdsColumn(modifier: Modifier, adPosition: Int, content: @Composable ColumnScope.() -> Unit) {
    // content runs in a ColumnScope, so its children can use weight and align.
    Column(modifier) { content() }
}

/**
 * The header, the tab row and the pager of the game's tabs. A tap on a tab turns the pager to it.
 * The tabs' pages are the tab view models' composables, built through the factories.
 */
@Composable
fun GameTabsContent(
    gameState: GameState,
    pagerState: PagerState,
    onTeamTap: (Int) -> Unit,
    onGameTap: (Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
    onBaseballPlayDetailsTap: (String, Int) -> Unit,
    onPlayerTap: (PlayerScreenLink) -> Unit,
    leftLogoPosition: (OffsetDp) -> Unit,
    gameProvider: () -> GameInstanceProvider?,
    matchupFactory: () -> GameMatchupFactory?,
    oddsFactory: () -> GameOddsFactory?,
    playsFactory: () -> BradeVanFactory?,
    scoresFactory: () -> GameScoresFactory?,
    statsFactory: () -> GameStatsFactory?,
    lineupFactory: () -> GameLineupFactory?,
    injuriesFactory: () -> GameInjuriesFactory?,
    penaltiesFactory: () -> GamePenaltiesFactory?,
    recapFactory: () -> GameRecapFactory?,
    analysisFactory: () -> GameAnalysisFactory?,
) {
    // The scope is tied to this composition, so a running tab animation is cancelled when the
    // content leaves it.
    val scope = rememberCoroutineScope()
    GameHeader(gameState.gameHeaderState, onTeamTap, leftLogoPosition)
    HorizontalDivider(thickness = 1.dp)
    // With no tabs the row is left out, but the dividers and the pager are still composed.
    if (gameState.tabs.isNotEmpty()) {
        // coerceIn keeps the selected index inside the list when the pager's page lies beyond it:
        // page 5 with three tabs selects index 2. The range is valid because the list is known to
        // be non-empty here.
        ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceIn(0, gameState.tabs.size - 1), edgePadding = 0.dp) {
            // Each tab's click launches the scroll in the remembered scope, because
            // animateScrollToPage suspends.
            gameState.tabs.forEachIndexed { index, tab ->
                TabItem(
                    selected = index == pagerState.currentPage,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(tab.label) },
                )
            }
        }
    }
    HorizontalDivider(thickness = 1.dp)
    // The page index picks the GameTab from gameState.tabs. The play-details callback adds the
    // current game's id, or 0 when the provider, its game or the game's value is null.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        GameTabPage(gameState.tabs[page].gameTab, gameProvider, matchupFactory, statsFactory, injuriesFactory, recapFactory, penaltiesFactory, lineupFactory, scoresFactory, onPlayerTap, onLegendTap, oddsFactory, analysisFactory, playsFactory, { onBaseballPlayDetailsTap(it, gameProvider()?.game?.value?.id ?: 0) })
    }
}

/** Both teams (away on the left) with their scores and records, the game's status between them. */
@Composable
fun GameHeader(state: GameHeaderState, onTeamTap: (Int) -> Unit, leftLogoPosition: (OffsetDp) -> Unit) {
    val density = LocalDensity.current
    // Away team, status and home team each take a weight of 1, so the three columns share the
    // row's width equally.
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        HeaderTeam(
            state.awayTeam,
            onTeamTap,
            Modifier.weight(1f).onGloballyPositioned {
                // positionInRoot gives the away column's top-left corner in pixels relative to the
                // root layout. The callback runs again after any layout in which that position may
                // have changed.
                val position = it.positionInRoot()
                // toDp divides by the current density, so the callback gets dp values: 300px at
                // density 2 becomes 150dp.
                with(density) { leftLogoPosition(OffsetDp(position.x.toDp().value, position.y.toDp().value)) }
            },
        )
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // statusLines turns the status into zero or more centred lines, and the highlight text
            // follows them only when it is set.
            statusLines(state.status).forEach { Text(it, textAlign = TextAlign.Center, fontSize = 13.sp) }
            state.highlightText?.let { Text(it, textAlign = TextAlign.Center, fontSize = 12.sp) }
        }
        // Only the away column reports its position; the home column has no position callback.
        HeaderTeam(state.homeTeam, onTeamTap, Modifier.weight(1f))
    }
}

/**
 * One team's column: the name, then the record and the score when they are present.
 */
@Composable
private fun HeaderTeam(team: TeamState, onTeamTap: (Int) -> Unit, modifier: Modifier) {
    // id is copied into a local so the non-null smart cast also holds inside the click lambda. A
    // team without an id gets no click handler.
    val id = team.id
    Column(
        modifier.then(if (id != null) Modifier.clickable { onTeamTap(id) } else Modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(team.info.teamName, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        team.info.record?.let { Text(it, fontSize = 12.sp) }
        // A null score hides the line, while a score of 0 is still shown.
        team.score?.let { Text(it.toString(), fontSize = 28.sp, fontWeight = FontWeight.Bold) }
    }
}

/**
 * Maps each status kind to its text lines, dropping null parts; a status of any other kind gives
 * no lines.
 */
private fun statusLines(status: GameStatus2): List<String> = when (status) {
    is ScheduledStatus -> listOfNotNull(status.status, status.extra)
    is CompleteStatus -> listOfNotNull(status.status, status.extra)
    is CancelledStatus -> listOfNotNull(status.status, status.extra)
    is LiveStatus2 -> if (status.combineClockAndPeriod) {
        // Clock and period are joined by a space into a single line, so "12:34" and "2nd" give
        // "12:34 2nd". When both are null the line is an empty string.
        listOf(listOfNotNull(status.clock, status.period).joinToString(" "))
    } else {
        // Otherwise each part that is present gets its own line, in this order: period, clock,
        // down and distance, yard line.
        listOfNotNull(status.period, status.clock, status.downAndDistance, status.onTheYardLine)
    }
    else -> emptyList()
}
