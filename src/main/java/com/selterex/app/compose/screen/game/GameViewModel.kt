/*
 * Drives the game detail screen: it tells the game provider which game id to load, builds a
 * GameScreenState (header, toolbar, tab pager, tab titles, teams and last play) from the
 * provider's current game, and publishes it through uiState. Refreshes start from init, from the
 * connectivity observer and from a loop that onResume launches and onPause cancels; each refresh
 * rebuilds the whole state but carries over the header's collapsed flag. Smaller changes, such as
 * collapsed, refreshing and alarm state, are patched by copying the current state. The tab set,
 * the tab titles and the pager are computed lazily once, and pageForTab gives each tab a
 * composable whose page view model is built from the same gameProvider.
 */
package com.selterex.app.compose.screen.game

import repository.AlarmRepository
import analytics.DefaultAnalyticsTracker
import analytics.putGameParams
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.play.core.appupdate.b_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.InjuriesFactory
import com.selterex.app.LineupFactory
import com.selterex.app.MatchupFactory
import com.selterex.app.PenaltiesFactory
import com.selterex.app.PlayerStatsFactory
import com.selterex.app.PlaysFactory
import com.selterex.app.ScoresFactory
import com.selterex.app.StatsFactory
import com.selterex.app.compose.component.pager.TabPagerState
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.compose.screen.game.injuries.GameInjuriesPage
import com.selterex.app.compose.screen.game.injuries.GameInjuriesViewModel
import com.selterex.app.compose.screen.game.lineup.LineupPage
import com.selterex.app.compose.screen.game.lineup.LineupViewModel
import com.selterex.app.compose.screen.game.matchup.GameMatchupPage
import com.selterex.app.compose.screen.game.matchup.GameMatchupViewModel
import com.selterex.app.compose.screen.game.penalties.PenaltiesPage
import com.selterex.app.compose.screen.game.penalties.PenaltiesViewModel
import com.selterex.app.compose.screen.game.player.PlayerStatsPage
import com.selterex.app.compose.screen.game.player.PlayerStatsViewModel
import com.selterex.app.compose.screen.game.plays.BradeVanPage
import com.selterex.app.compose.screen.game.plays.PlaysViewModel
import com.selterex.app.compose.screen.game.scores.GameScoresPage
import com.selterex.app.compose.screen.game.scores.GameScoresViewModel
import com.selterex.app.compose.screen.game.stats.GameStatsPage
import com.selterex.app.compose.screen.game.stats.GameStatsViewModel
import com.selterex.app.compose.screen.schedule.liveStatusText
import com.selterex.app.model.AppSettings
import com.selterex.app.model.FinalHeaderStatus
import com.selterex.app.model.GameHeaderInfo
import com.selterex.app.model.GameHeaderState
import com.selterex.app.model.HeaderStatus
import com.selterex.app.model.InactiveHeaderStatus
import com.selterex.app.model.LiveHeaderStatus
import com.selterex.app.model.ScheduledHeaderStatus
import com.selterex.app.model.TeamInfo
import com.selterex.app.model.toHeaderState
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.GameProvider
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.domain.ext.isInProgress
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.league.League
import com.selterex.domain.model.settings.AppNotification
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.AppNotifications
import com.selterex.domain.usecase.TeamLookup
import formatters.statusText
import formatters.teamsState
import formatters.toFieldState
import gamestate.AlarmState
import gamestate.GameToolbarState
import gamestate.alarmKeyState
import helpers.gameShareUrl
import helpers.refreshIntervalSeconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.logError
import logging.logInfo

/**
 * onResume and onPause only run once this object has been added as an observer to a lifecycle;
 * without that, no periodic refresh loop runs and only the init and connectivity refreshes happen.
 */
class GameViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    appNotifications: AppNotifications,
    appSettings: AppSettings,
    private val gameProvider: GameProvider,
    private val resourceProvider: ResourceProvider,
    private val alarmRepository: AlarmRepository,
    private val teamProvider: TeamLookup,
    private val settingsProvider: AccountStatus,
    private val tracker: AnalyticsTracker,
    private val teamCacheProvider: TeamCacheProvider,
    private val messaging: MessagingService,
    private val appConfigProvider: AppConfigProvider,
    private val matchupFactory: MatchupFactory,
    private val playsFactory: PlaysFactory,
    private val scoresFactory: ScoresFactory,
    private val statsFactory: StatsFactory,
    private val playerStatsFactory: PlayerStatsFactory,
    private val lineupFactory: LineupFactory,
    private val injuriesFactory: InjuriesFactory,
    private val penaltiesFactory: PenaltiesFactory,
    private val navigationProvider: NavigationProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the loop launched by onResume; it is cancelled before a new loop starts and again in
     * onPause, so at most one loop runs at a time.
     */
    private var resumeJob: Job? = null

    /**
     * Settings give seconds, and multiplying by 1000L yields Long milliseconds for delay, e.g. 30
     * becomes 30000; it is read once at construction, so a later settings change does not affect
     * this view model.
     */
    private val refreshMillis = refreshIntervalSeconds(appSettings) * 1000L

    /**
     * Passed through b_2.R as the loop's wait whenever the game is not judged in progress.
     */
    private val retryDelaySeconds = 2

    /**
     * Created with no replay and no buffer, so an emit with no collector is dropped and an emit
     * with collectors waits until they take it.
     */
    private val refreshRequests = MutableSharedFlow<Unit>()
    val refreshEvents = refreshRequests.asSharedFlow()

    /**
     * Evaluated on first read, which happens while uiStateMutable is constructed, so the set is
     * fixed by the league of the game held at that moment and later refreshes never change it; the
     * first matching league check wins, e.g. a baseball game gets six tabs with Lineup second.
     */
    val gameTabs: List<GameTab> by lazy {
        when {
            League.isBasketball(getGame().leagueId) -> listOf(GameTab.Matchup, GameTab.Plays, GameTab.GameStats, GameTab.PlayerStats)
            League.isBaseball(getGame().leagueId) -> listOf(GameTab.Matchup, GameTab.Lineup, GameTab.Plays, GameTab.Scores, GameTab.GameStats, GameTab.PlayerStats)
            League.isHockey(getGame().leagueId) -> listOf(GameTab.Matchup, GameTab.Plays, GameTab.Scores, GameTab.Penalties, GameTab.GameStats, GameTab.PlayerStats)
            League.isNFL(getGame().leagueId) -> listOf(GameTab.Matchup, GameTab.Injuries, GameTab.Plays, GameTab.Scores, GameTab.GameStats, GameTab.PlayerStats)
            else -> listOf(GameTab.Matchup, GameTab.Plays, GameTab.Scores, GameTab.GameStats, GameTab.PlayerStats)
        }
    }

    /**
     * One titled item per entry of gameTabs, in the same order; the when has no else, so a new
     * GameTab value will not compile until it gets a title here.
     */
    private val tabs by lazy {
        gameTabs.map { tab ->
            GameTabItem(
                title = resourceProvider.getString(
                    when (tab) {
                        GameTab.Matchup -> R.string.game_tab_matchup
                        GameTab.Plays -> R.string.game_tab_plays
                        GameTab.GameStats -> R.string.game_tab_stats
                        GameTab.PlayerStats -> R.string.game_tab_player_stats
                        GameTab.Injuries -> R.string.game_tab_injuries
                        GameTab.Scores -> R.string.game_tab_scores
                        GameTab.Lineup -> R.string.game_tab_lineup
                        GameTab.Penalties -> R.string.game_tab_penalties
                    }
                ),
                page = tab,
            )
        }.toImmutableList()
    }

    /**
     * Page count equals gameTabs.size and the start page is the first matching case; every tab
     * list contains Matchup, Plays and GameStats, so indexOf never returns -1 here. For example, a
     * completed hockey game starts on GameStats at index 4. The same instance goes into every
     * state, so the current page survives refreshes.
     */
    private val pagerState by lazy {
        TabPagerState(
            gameTabs.size,
            when {
                getGame().isCancelledOrPostponed() -> gameTabs.indexOf(GameTab.Matchup)
                getGame().isComplete() -> gameTabs.indexOf(GameTab.GameStats)
                getGame().hasStarted && getGame().availablePlays -> gameTabs.indexOf(GameTab.Plays)
                getGame().hasStarted && getGame().availableBoxscore -> gameTabs.indexOf(GameTab.GameStats)
                else -> 0
            }
        )
    }

    // Set until the first resume loop has run, so the initial load is not repeated.
    private var refreshing = true

    /**
     * Initializers and init blocks run in source order, so the id is set before uiStateMutable
     * below builds the first state from the provider; a missing argument falls back to 0.
     */
    init {
        gameProvider.setGameId(savedStateHandle.get<Int>(ScreenParam.GameId.key) ?: 0)
    }

    /**
     * The first state is built synchronously with the header expanded, before any refresh has
     * finished.
     */
    private val uiStateMutable = MutableStateFlow(gameState(false))
    val uiState = uiStateMutable.asStateFlow()

    /**
     * Runs after uiStateMutable exists, because every job launched here writes to it; all jobs
     * live in viewModelScope and stop when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            refreshGame()
        }

        // Alarm notifications replace only the toolbar's alarm state and leave the rest of the
        // state as it is.
        appNotifications.notifications
            .filterIsInstance<AppNotification.Alarms>()
            .onEach {
                uiStateMutable.value = uiStateMutable.value.copy(
                    toolbar = uiStateMutable.value.toolbar.copy(alarmState = getAlarmState())
                )
            }
            .launchIn(viewModelScope)

        // The lambda given to observe calls refreshGame, and the flow it returns is collected for
        // the life of the view model.
        connectivityObserver.observe { refreshGame() }.launchIn(viewModelScope)

        // Logs the screen view once per view model, with game parameters and both teams resolved
        // through the tracker.
        val game = getGame()
        val analytics = tracker as DefaultAnalyticsTracker
        analytics.logInfo("screen: game, id=" + game.id)
        val params = LinkedHashMap<String, String>()
        putGameParams(params, analytics.currentLeague(), game, analytics.teamFor(game.homeId), analytics.teamFor(game.awayId))
        analytics.logEvent("screen_game", params)
    }

    /**
     * Passed to the toolbar as a function reference; logs a tickets event whose parameters start
     * with screen=game and then get the game fields, with teams looked up through the tracker's
     * teamProvider.
     */
    private fun onTicketTap() {
        val game = getGame()
        val analytics = tracker as DefaultAnalyticsTracker
        val params = mutableMapOf("screen" to "game")
        val league = analytics.currentLeague()
        val teams = analytics.teamProvider
        putGameParams(params, league, game, teams.getTeam(game.homeId), teams.getTeam(game.awayId))
        analytics.logEvent("tickets", params)
    }

    /**
     * emit suspends, so it is launched in viewModelScope; collectors of refreshEvents receive the
     * Unit, and with none the emit is lost.
     */
    private fun onShareTap() {
        viewModelScope.launch {
            refreshRequests.emit(Unit)
        }
    }

    /**
     * The first resume finds refreshing still true and skips the immediate refresh that init
     * already launched; later resumes find it false and refresh at once. The named argument in
     * setRefreshing calls sets the toolbar flag, not this field.
     */
    override fun onResume(owner: LifecycleOwner) {
        resumeJob?.cancel()
        resumeJob = viewModelScope.launch {
            if (!refreshing) {
                refreshGame()
            }
            while (true) {
                refreshing = false
                var inProgress = false
                if (!getGame().isCompleteOrCancelled()) {
                    // Only games that are neither complete nor cancelled are checked, using the
                    // start moved back by b_2.R(5); complete or cancelled games keep inProgress
                    // false.
                    inProgress = getGame().start.minusMillis(b_2.R(5)).isInProgress()
                }
                // In-progress games wait refreshMillis between refreshes, and all others wait
                // b_2.R(retryDelaySeconds).
                delay(if (inProgress) refreshMillis else b_2.R(retryDelaySeconds))
                if (!refreshing) {
                    refreshGame()
                }
            }
        }
    }

    /**
     * A loop cancelled while refreshGame awaited the provider can skip its closing
     * setRefreshing(false), so the toolbar flag is cleared here if still set.
     */
    override fun onPause(owner: LifecycleOwner) {
        resumeJob?.cancel()
        if (uiState.value.toolbar.refreshing) {
            setRefreshing(refreshing = false)
        }
    }

    /**
     * Marks the toolbar as refreshing, awaits the provider's Result, then rebuilds the state from
     * whatever game the provider now holds, keeping the current collapsed flag; on failure the
     * same rebuild happens, and the error is also logged and a connection message shown.
     */
    private suspend fun refreshGame() {
        setRefreshing(refreshing = true)
        val result = gameProvider.refresh()
        val error = result.exceptionOrNull()
        if (error == null) {
            uiStateMutable.value = gameState(uiState.value.header.collapsed)
            setRefreshing(refreshing = false)
        } else {
            logError(error, null)
            uiStateMutable.value = gameState(uiState.value.header.collapsed)
            setRefreshing(refreshing = false)
            messaging.showConnectionError()
        }
    }

    /**
     * Reads the provider's value each time it is called; nothing is cached here.
     */
    private fun getGame(): Game = gameProvider.game.value

    /**
     * Combines the game's alarm key, whether the repository has an alarm for this game, and
     * whether the game is complete, cancelled, postponed or forfeit.
     */
    private fun getAlarmState(): AlarmState {
        return AlarmState(
            alarmKeyState(getGame().alarmKey),
            alarmRepository.hasAlarm(getGame()),
            getGame().isCompleteCancelledPostponedOrForfeit(),
        )
    }

    /**
     * Rebuilds the entire screen state from the current game; a team the lookup cannot find gets a
     * placeholder header named "Unknown" with every other field null or false.
     */
    private fun gameState(collapsed: Boolean): GameScreenState {
        val game = getGame()

        val homeTeam = teamProvider.getTeam(game.homeId)
        val awayTeam = teamProvider.getTeam(game.awayId)

        val homeTeamState = if (homeTeam != null) {
            homeTeam.toHeaderState(game, true, teamCacheProvider, appConfigProvider)
        } else {
            GameHeaderState(null, TeamInfo("Unknown", null, null, null, null), null, false)
        }

        val awayTeamState = if (awayTeam != null) {
            awayTeam.toHeaderState(game, false, teamCacheProvider, appConfigProvider)
        } else {
            GameHeaderState(null, TeamInfo("Unknown", null, null, null, null), null, false)
        }

        val isBasketball = League.isBasketball(game.leagueId)
        val isCollege = League.isCollege(game.leagueId)

        // For pregame, live and halftime, the first non-null source wins: baseball live status,
        // then football live status, then the generic live data, and only when all three are null
        // the scheduled date and time.
        val gameStatus: HeaderStatus = when (game.status) {
            GameStatus.PREGAME, GameStatus.LIVE, GameStatus.HALFTIME -> {
                val baseballLiveStatus = game.baseballLiveStatus
                if (baseballLiveStatus != null) {
                    if (baseballLiveStatus.isPregame()) {
                        LiveHeaderStatus(status = resourceProvider.getString(R.string.status_pre_game))
                    } else {
                        LiveHeaderStatus(status = null, field = baseballLiveStatus.fieldInfo?.toFieldState())
                    }
                } else {
                    val footballLiveStatus = game.footballLiveStatus
                    if (footballLiveStatus != null) {
                        // Down-and-distance and possession are filled only when the football
                        // highlight is null or blank; otherwise both are null.
                        LiveHeaderStatus(
                            status = footballLiveStatus.liveStatusText(resourceProvider),
                            downAndDistance = if (footballLiveStatus.highlight.isNullOrBlank()) b_2.O(footballLiveStatus) else null,
                            possession = if (footballLiveStatus.highlight.isNullOrBlank()) b_2.V(footballLiveStatus) else null,
                        )
                    } else {
                        val live = game.live
                        val liveStatus = if (live != null) LiveHeaderStatus(status = live.liveStatusText(resourceProvider)) else null
                        if (liveStatus != null) {
                            liveStatus
                        } else {
                            // The TBD suffix is skipped for second games, so those show only the
                            // day.
                            val timeTBD = if (game.isTimeTBD && !game.isGame2) "\n" + "TBD" else ""
                            val text: String
                            if (game.isTimeTBD) {
                                text = resourceProvider.formatDay(game.startDay) + timeTBD
                            } else {
                                val startDate = game.startDate
                                text = resourceProvider.formatDay(startDate.toLocalDate()) + "\n" + resourceProvider.formatTime(startDate)
                            }
                            // For example, "Oct 5\n7:00 PM" has its newline at 5 and first space
                            // at 3, so every space becomes a newline, giving "Oct\n5\n7:00\nPM";
                            // "Today\n7:00 PM" has its newline at 5 before the first space at 10
                            // and is left as is, and text with no newline gets -1 and is never
                            // changed.
                            var formatted = text
                            // Wraps the date and time onto separate lines when the line break comes after the first space.
                            if (formatted.indexOf("\n") > formatted.indexOf(" ")) {
                                formatted = formatted.replace(" ", "\n")
                            }
                            // Second games get "Game " plus the game number on its own line above
                            // the date text.
                            ScheduledHeaderStatus(if (game.isGame2) "Game " + game.gameNumber + "\n" + formatted else formatted)
                        }
                    }
                }
            }
            // Final and final-overtime games show the short status text and the start date; every
            // other status gets the same two values inside InactiveHeaderStatus.
            GameStatus.FINAL, GameStatus.FINAL_OT -> FinalHeaderStatus(
                game.statusText(resourceProvider, false),
                resourceProvider.formatDate(game.startDay),
            )
            else -> InactiveHeaderStatus(
                game.statusText(resourceProvider, false),
                resourceProvider.formatDate(game.startDay),
            )
        }

        // Pregame and live show the delay description when it is present and not blank, otherwise
        // the status text, detailed when settings say so; a null live object counts as blank.
        val bottomRowText = when (game.status) {
            GameStatus.PREGAME, GameStatus.LIVE -> {
                if (game.live?.delayDescription.isNullOrBlank()) {
                    game.statusText(resourceProvider, settingsProvider.showDetailedStatus(game))
                } else {
                    game.live?.delayDescription
                }
            }
            // Halftime shows the highlight first, then, for hockey only, the power play text with
            // its prefix, and otherwise nothing.
            GameStatus.HALFTIME -> {
                if (!game.live?.highlight.isNullOrBlank()) {
                    game.live?.highlight
                } else if (League.isHockey(game.leagueId) && !game.live?.powerPlayDescription.isNullOrBlank()) {
                    resourceProvider.context.getString(R.string.power_play_prefix, game.live?.powerPlayDescription)
                } else {
                    null
                }
            }
            else -> null
        }

        // The fifth value is true for every league except football, and the last is true only for
        // a live football game.
        val header = GameHeaderInfo(
            homeTeamState,
            awayTeamState,
            gameStatus,
            bottomRowText,
            !League.isFootball(game.leagueId),
            isBasketball,
            isCollege,
            collapsed,
            League.isFootball(game.leagueId) && game.isLive(),
        )

        // The share URL is built from the league, game and both team ids; the toolbar gets
        // onTicketTap and onShareTap as function references.
        val teams = getGame().teamsState(teamProvider, teamCacheProvider)
        val alarmState = getAlarmState()
        val shareGame = getGame()
        val shareUrl = gameShareUrl(shareGame.leagueId, shareGame.id, shareGame.homeId, shareGame.awayId)
        val toolbar = GameToolbarState(alarmState, shareUrl, false, collapsed, ::onTicketTap, ::onShareTap)
        val lastPlay = getGame().live?.lastPlay

        // pagerState and tabs are the same lazy instances every time, so rebuilding the state does
        // not reset the pager or the titles.
        return GameScreenState(header, toolbar, pagerState, tabs, teams, lastPlay)
    }

    /**
     * Header and toolbar each hold a collapsed flag, and they are updated in one assignment so
     * they never disagree; refreshGame reads the header's copy back.
     */
    fun setCollapsed(collapsed: Boolean) {
        val headerState = uiStateMutable.value.header.copy(collapsed = collapsed)
        val bodyState = uiStateMutable.value.toolbar.copy(collapsed = collapsed)
        uiStateMutable.value = uiStateMutable.value.copy(header = headerState, toolbar = bodyState)
    }

    /**
     * Only the toolbar's refreshing flag changes; the rest of the state is copied unchanged.
     */
    fun setRefreshing(refreshing: Boolean) {
        val bodyState = uiStateMutable.value.toolbar.copy(refreshing = refreshing)
        uiStateMutable.value = uiStateMutable.value.copy(toolbar = bodyState)
    }

    /**
     * Moves between -10 and 10 do nothing, so small jitter never toggles the header; for example,
     * delta.y of -15 collapses an expanded header, -5 leaves it, and 15 expands a collapsed one.
     */
    fun onScroll(delta: Offset) {
        if (!uiState.value.header.collapsed && delta.y < -10f) {
            setCollapsed(true)
        } else if (uiState.value.header.collapsed && delta.y > 10f) {
            setCollapsed(false)
        }
    }

    /**
     * Each branch returns a composable lambda rather than calling it; viewModel without a key
     * keeps one instance per page class in the current store owner, and the factory, which gets
     * the shared gameProvider and a per-tab number, is used only when no instance exists yet.
     * Every page gets onScroll so scrolling it can collapse or expand the header, and the player
     * stats page also gets the shared pagerState.
     */
    fun pageForTab(tab: GameTab): @Composable () -> Unit = when (tab) {
        GameTab.Matchup -> {
            {
                val pageViewModel: GameMatchupViewModel = viewModel(factory = GamePageViewModelFactory(matchupFactory, gameProvider, 0))
                GameMatchupPage(pageViewModel, ::onScroll)
            }
        }
        GameTab.Plays -> {
            {
                val pageViewModel: PlaysViewModel = viewModel(factory = GamePageViewModelFactory(playsFactory, gameProvider, 1))
                BradeVanPage(pageViewModel, ::onScroll)
            }
        }
        GameTab.Scores -> {
            {
                val pageViewModel: GameScoresViewModel = viewModel(factory = GamePageViewModelFactory(scoresFactory, gameProvider, 2))
                GameScoresPage(pageViewModel, ::onScroll)
            }
        }
        GameTab.GameStats -> {
            {
                val pageViewModel: GameStatsViewModel = viewModel(factory = GamePageViewModelFactory(statsFactory, gameProvider, 3))
                GameStatsPage(pageViewModel, ::onScroll)
            }
        }
        GameTab.PlayerStats -> {
            {
                val pageViewModel: PlayerStatsViewModel = viewModel(factory = GamePageViewModelFactory(playerStatsFactory, gameProvider, 4))
                PlayerStatsPage(pageViewModel, pagerState, ::onScroll)
            }
        }
        GameTab.Penalties -> {
            {
                val pageViewModel: PenaltiesViewModel = viewModel(factory = GamePageViewModelFactory(penaltiesFactory, gameProvider, 7))
                PenaltiesPage(pageViewModel, ::onScroll)
            }
        }
        GameTab.Lineup -> {
            {
                val pageViewModel: LineupViewModel = viewModel(factory = GamePageViewModelFactory(lineupFactory, gameProvider, 5))
                LineupPage(pageViewModel, ::onScroll)
            }
        }
        GameTab.Injuries -> {
            {
                val pageViewModel: GameInjuriesViewModel = viewModel(factory = GamePageViewModelFactory(injuriesFactory, gameProvider, 6))
                GameInjuriesPage(pageViewModel, ::onScroll)
            }
        }
    }

}
