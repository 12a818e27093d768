/*
 * Builds the game detail screen from a GameViewModel. GameScreen shows a loading view until
 * uiState emits a non-null GameState, then passes the top bar state up and renders the share bar
 * and the tabbed content. GameScreenContent picks the starting pager page from the state's initial
 * tab, reports page changes back to the view model, and hands every callback and factory lambda to
 * GameTabsContent inside GameAdsColumn. While sharing is enabled, ShareTopBar hosts
 * GameShareContent in a ComposeView and, once that view is laid out, draws it to a bitmap and
 * passes it to onShare.
 */
package app.game.screen

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import app.schedule.items.TopBarState
import app.theme.LocalAppColors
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
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.OffsetDp
import app.scoreboard.model.PlayerScreenLink
import app.settings2.GameViewModel as GameInstanceProvider
import app.util.collectWithLifecycle
import gamedetail.GameViewModel

@Composable
internal fun GameScreenContent(
    gameState: GameState,
    onTeamTap: (Int) -> Unit,
    onGameTap: (Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
    onPageChange: (Int) -> Unit,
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
    // indexOf returns -1 when initialTab is not among the tabs, and that is coerced to 0 so the
    // pager opens on the first tab. For example, tabs [A, B, C] with initialTab C gives 2, while a
    // missing initialTab gives 0.
    val tabIndex = gameState.tabs.map { it.gameTab }.indexOf(gameState.initialTab).coerceAtLeast(0)
    // The page count lambda reads tabs.size on each call, so the pager follows the current tab
    // list. initialPage only applies when the pager state is first created.
    val pagerState = rememberPagerState(initialPage = tabIndex) { gameState.tabs.size }

    // Reports every page switch to the caller
    LaunchedEffect(pagerState.currentPage) {
        // The effect also runs on first composition, so the initial page is reported too, not just
        // later switches.
        onPageChange(pagerState.currentPage)
    }

    GameAdsColumn(
        Modifier
            .background(LocalAppColors.current.background.primary)
            .fillMaxSize(),
        0,
    ) {
        // The same pagerState goes to the tabs content and to the page-change effect above, so
        // page changes made inside the tabs are reported.
        GameTabsContent(
            gameState = gameState,
            pagerState = pagerState,
            onTeamTap = onTeamTap,
            onGameTap = onGameTap,
            onLegendTap = onLegendTap,
            onBaseballPlayDetailsTap = onBaseballPlayDetailsTap,
            onPlayerTap = onPlayerTap,
            leftLogoPosition = leftLogoPosition,
            gameProvider = gameProvider,
            matchupFactory = matchupFactory,
            oddsFactory = oddsFactory,
            playsFactory = playsFactory,
            scoresFactory = scoresFactory,
            statsFactory = statsFactory,
            lineupFactory = lineupFactory,
            injuriesFactory = injuriesFactory,
            penaltiesFactory = penaltiesFactory,
            recapFactory = recapFactory,
            analysisFactory = analysisFactory,
        )
    }
}

@Composable
fun GameScreen(
    viewModel: GameViewModel = hiltViewModel(),
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeamTap: (Int) -> Unit,
    onGameTap: (Int) -> Unit,
    onPlayerTap: (PlayerScreenLink) -> Unit,
    onBaseballPlayDetailsTap: (String, Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit)
{
    // This call comes before the null check, so it runs on every composition, including while
    // loading.
    BindViewModelLifecycle(viewModel)

    val gameState by viewModel.uiState.collectWithLifecycle()
    // Returning early skips the top bar update, the share bar and the content until a state
    // arrives.
    if (gameState == null) {
        LoadingView("Loading")
        return
    }
    // The tip panel (app.tipview.TipViewState, AnimatedPanel) is not written yet: see README.

    val nonNullGameState = gameState!!
    // This value becomes shareEnabled, so the bitmap capture in ShareTopBar starts only while this
    // flow emits true.
    val isGameLoaded by viewModel.loading.collectWithLifecycle()
    // This is called directly during composition, so it runs again on every recomposition, not
    // once.
    onTopBarStateChange(nonNullGameState.topBarState)
    ShareTopBar(
        gameState = nonNullGameState,
        shareEnabled = isGameLoaded,
        onShare = viewModel::shareImage,
    )

    // Each factory is passed as a lambda, so the view model property is read when the lambda is
    // invoked rather than when this screen composes.
    GameScreenContent(
        gameState = nonNullGameState,
        onTeamTap = onTeamTap,
        onGameTap = onGameTap,
        onLegendTap = onLegendTap,
        onPageChange = viewModel::onPageChanged,
        onBaseballPlayDetailsTap = onBaseballPlayDetailsTap,
        onPlayerTap = onPlayerTap,
        leftLogoPosition = viewModel::leftLogoPosition,
        gameProvider = { viewModel.gameProvider },
        matchupFactory = { viewModel.matchupFactory },
        oddsFactory = { viewModel.oddsFactory },
        playsFactory = { viewModel.playsFactory },
        scoresFactory = { viewModel.scoresFactory },
        statsFactory = { viewModel.statsFactory },
        lineupFactory = { viewModel.lineupFactory },
        injuriesFactory = { viewModel.injuriesFactory },
        penaltiesFactory = { viewModel.penaltiesFactory },
        recapFactory = { viewModel.recapFactory },
        analysisFactory = { viewModel.analysisFactory },
    )
}

@Composable
fun ShareTopBar(
    gameState: GameState,
    shareEnabled: Boolean,
    onShare: (Bitmap, Context) -> Unit,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The width is used in dp both as the share content's width and, halved, for the progress
    // indicator. For example, 360 dp gives 180.
    val screenWidthDp = configuration.screenWidthDp
    if (shareEnabled) {
        val shareContent: @Composable () -> Unit = {
            GameShareContent(gameState = gameState, widthDp = screenWidthDp)
        }

        // Hosts the share content in a view so it can be drawn to a bitmap
        val composeView = remember {
            // With no keys, one view is kept for as long as the shareEnabled branch stays
            // composed. Leaving the branch drops it, and re-entering creates a new one.
            ComposeView(context)
        }

        // The factory runs once, sets the share content and attaches the view to the hierarchy.
        // drawToBitmap throws if the view has not been laid out.
        AndroidView(
            factory = {
                composeView.apply { setContent(shareContent) }
            }
        )

        // The bitmap's size comes from the view's width and height at the moment this is called.
        val captureBitmap: () -> Bitmap = composeView::drawToBitmap

        ProgressIndicator(screenWidthDp / 2, LocalAppColors.current.background.primary)

        // With a Unit key, this runs once per entry into the branch. doOnLayout fires immediately
        // if the view is already laid out, and otherwise after its next layout, so onShare is
        // called once each time sharing becomes enabled.
        LaunchedEffect(Unit) {
            // The bitmap is drawn once the hosting view, attached by the AndroidView above, has
            // been laid out.
            composeView.doOnLayout { onShare(captureBitmap(), context) }
        }
    }
}
