/*
 * Backs the game detail screen. It reads the game id from the navigation route, points the game
 * provider at it and turns each non-null game the provider emits into a GameState, which the
 * screen reads from uiState. The game is refreshed once at creation, each time connectivity is
 * reported, through a debounced trigger, and by a polling loop that runs only between onVisible
 * and onHidden. Alarm messages and team records rebuild the state from the provider's current
 * game. Image sharing is driven by two things together: the top bar's refreshing flag and the
 * loading flow. setShareEnabled turns both on, and shareImage turns loading back off.
 */
package gamedetail

import repository.AlarmRepository
import app.ads.AnalyticsDispatcher as Tracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.lifecycle.VisibilityObserver
import com.moloco.sdk.internal.publisher.d0_2
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.app.gameUpdateInterval
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameTab
import com.selterex.domain.model.game.availableAnalysis
import com.selterex.domain.model.game.availableBoxscore
import com.selterex.domain.model.game.availablePlays
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.game.isCancelledOrPostponed
import com.selterex.domain.model.game.isComplete
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.isCompleteOrCancelled
import com.selterex.domain.model.game.live
import app.schedule.items.AlarmState
import app.game.screen.GameState
import app.schedule.items.TopBarState
import app.schedule.items.toKeyState
import app.injection.NavigationHolder as AnalysisFactory
import app.injection.NetworkHolder as InjuriesFactory
import app.injection.AuthHolder as LineupFactory
import app.injection.ThemeHolder as MatchupFactory
import app.injection.LayoutHolder as OddsFactory
import app.injection.StorageHolder as PenaltiesFactory
import app.injection.SettingsHolder as PlaysFactory
import app.injection.ClockHolder as RecapFactory
import app.injection.SessionHolder as ScoresFactory
import app.injection.CacheHolder as StatsFactory
import gamedisplay.toFootballFieldState as buildFieldState
import header.TipAnchor
import app.scoreboard.model.getGameSubtitle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import providers.AnchoredTip
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter as AppResources
import app.settings2.NetworkMonitor as ConnectivityObserver
import app.settings2.GameViewModel as GameProvider
import app.settings2.NoInternetNotifier as Messaging
import app.settings2.TeamLogoResolver as TeamResources
import app.settings2.TipStateRepository as TipProvider
import app.settings2.TipAction as TipType
import app.data.WeekRepository
import app.util.isInPast
import app.util.minusDuration
import app.common.RateLimiter as Throttler
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.scoreboard.model.OffsetDp
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The dispatcher runs the flow collectors, the polling loop and the tip display. Only the refresh
 * at creation runs on Dispatchers.IO.
 */
class GameViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    val gameProvider: GameProvider,
    private val resources: AppResources,
    private val alarmRepository: AlarmRepository,
    private val tracker: Tracker,
    private val teamResources: TeamResources,
    private val messaging: Messaging,
    private val appConfig: AppConfig,
    private val tipProvider: TipProvider,
    private val weekRepository: WeekRepository,
    private val dispatcher: CoroutineDispatcher,
    val matchupFactory: MatchupFactory,
    val oddsFactory: OddsFactory,
    val playsFactory: PlaysFactory,
    val scoresFactory: ScoresFactory,
    val statsFactory: StatsFactory,
    val lineupFactory: LineupFactory,
    val injuriesFactory: InjuriesFactory,
    val penaltiesFactory: PenaltiesFactory,
    val recapFactory: RecapFactory,
    val analysisFactory: AnalysisFactory,
) : VisibilityObserver() {
    /**
     * Holds the polling loop started by onVisible. It is cancelled on onHidden and before each new
     * onVisible, so at most one loop runs at a time.
     */
    private var collectJob: Job? = null
    /**
     * Set by onPageChanged. It stays null until the first page change, and also when the page
     * index has no tab.
     */
    private var selectedTab: GameTab? = null
    /**
     * Anchor for the team-logo tip. While it is null, onVisible shows no tip.
     */
    var tip: TipAnchor? = null
    var plays: List<Any?> = emptyList()
    /**
     * Replaced with a fresh tab list on each buildUiState call and passed into that call's
     * GameState.
     */
    var adConfig: ImmutableList<app.game.screen.Tab> = persistentListOf()
    private val throttle = Throttler(3.seconds)
    /**
     * Slow polling interval. It is used before a game is within five minutes of its start, and
     * after it is complete or cancelled.
     */
    val refreshInterval: Duration = 2.minutes
    /**
     * Stays null until the provider emits a non-null game, so setShareEnabled and onPageChanged do
     * nothing before then.
     */
    private val mutableUiState = MutableStateFlow<GameState?>(null)
    val uiState: StateFlow<GameState?> = mutableUiState.asStateFlow()
    /**
     * True while a shared image is being prepared. setShareEnabled(true) sets it;
     * setShareEnabled(false) or shareImage clears it.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    val tipFlow = tipProvider.tipFlow
    private val refreshTrigger = MutableStateFlow<Any?>(null)

    init {
        // The id is handed to the provider before any of the refreshes below are started.
        val id = savedStateHandle.toRoute<Route.Screen.Game>().id
        gameProvider.gameId = id

        // Null emissions are skipped, so uiState keeps its last built state instead of being
        // cleared.
        gameProvider.game
            .onEach { game ->
                if (game != null) {
                    mutableUiState.value = buildUiState(game)
                }
            }
            .launchIn(viewModelScope)

        // Loads the game once at creation, even if the screen never becomes visible.
        viewModelScope.launch(Dispatchers.IO) {
            gameProvider.refreshGame()
        }

        // Each time the observer reports a connection, the game is refreshed again, for example
        // after the device comes back online.
        connectivityObserver.startCollecting(viewModelScope) { connected ->
            if (connected) gameProvider.refreshGame()
        }

        // Alarm and team updates only matter while the screen is visible
        alarmRepository.alarmMessages
            .filter { started }
            .onEach { getGame()?.let { mutableUiState.value = buildUiState(it) } }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // teamResources is one of the header's inputs, so the state is rebuilt from the provider's
        // current game.
        teamResources.teamRecords
            .filter { started }
            .onEach { getGame()?.let { mutableUiState.value = buildUiState(it) } }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // Values pushed into refreshTrigger within 700 ms of each other collapse into one refresh,
        // made 700 ms after the last value.
        refreshTrigger
            .debounce(700L)
            .onEach { gameProvider.refreshGame() }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * Reads the provider's latest value without suspending. It is null whenever the provider holds
     * no game.
     */
    fun getGame(): Game? = gameProvider.game.value

    override fun onHidden(owner: LifecycleOwner) {
        collectJob?.cancel()
        val current = uiState.value
        val topBar = current?.topBarState
        // If a share was under way when the screen was hidden, it is switched off so the top bar
        // flag and loading flag do not stay set.
        if (current != null && topBar != null && topBar.refreshing) {
            setShareEnabled(false)
        }
    }

    override fun onVisible(owner: LifecycleOwner) {
        collectJob?.cancel()
        // Refreshes at once on becoming visible, then loops until cancelled by onHidden or the
        // next onVisible.
        collectJob = viewModelScope.launch(dispatcher) {
            withContext(dispatcher) { gameProvider.refreshGame() }
            while (true) {
                val game = getGame()
                // Poll at the league rate once the game is about to start; otherwise slowly
                val shouldPoll = game == null ||
                    !game.isCompleteOrCancelled &&
                    game.start.minusDuration(5.minutes).isInPast()
                val delayInterval = if (shouldPoll) {
                    // Reads the game again. If the game or its league is missing, 15 seconds is
                    // used.
                    getGame()?.appLeague?.gameUpdateInterval ?: 15.seconds
                } else {
                    refreshInterval
                }
                // The wait comes before the refresh, so the first polled refresh happens one full
                // interval after the immediate one above.
                delay(delayInterval)
                withContext(dispatcher) { gameProvider.refreshGame() }
            }
        }

        viewModelScope.launch(dispatcher) {
            // Because the tip is read after one second, an anchor recorded by leftLogoPosition
            // during that second is still picked up.
            delay(1.seconds)
            val currentTip = tip ?: return@launch
            val targetPlacement = AnchoredTip(currentTip)
            tipProvider.show(targetPlacement)
        }
    }

    fun setShareEnabled(isEnabled: Boolean) {
        // Does nothing before the first state is built.
        val current = uiState.value ?: return
        // Every state in uiState comes from buildUiState or from this copy, and both set a
        // topBarState.
        mutableUiState.value = current.copy(
            topBarState = current.topBarState!!.copy(refreshing = isEnabled),
        )
        // The screen draws the game for the shared image while this is set (shareImage clears it).
        mutableLoading.value = isEnabled
    }

    /** The pager's page changed: the tab the user is on. */
    fun onPageChanged(page: Int) {
        // A page outside the tab list leaves selectedTab null instead of throwing.
        selectedTab = uiState.value?.tabs?.getOrNull(page)?.gameTab
    }

    /** Where the header's left team logo is on screen: the team-logo tip's anchor, put up when the screen shows. */
    fun leftLogoPosition(offset: OffsetDp) {
        // Replaces any earlier anchor; onVisible reads whichever one is latest.
        tip = TipAnchor(TipType.TeamLogo, offset)
    }

    /** Shares the drawn game as an image (through the app's file provider), with the last play as its text. */
    fun shareImage(bitmap: Bitmap, context: Context) {
        // Cleared first, so loading is off even when no game is loaded or writing fails.
        mutableLoading.value = false
        val game = getGame() ?: return
        // The file is named after both short names, e.g. "AAA-BBB.png". A missing team puts "null"
        // in the name.
        val name = "${game.awayTeam?.shortName}-${game.homeTeam?.shortName}"
        try {
            // Written to a "shared" folder in the cache dir, which is created if missing. Sharing
            // the same game again overwrites the file.
            val file = File(File(context.cacheDir, "shared").apply { mkdirs() }, "$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The authority is the package name plus ".file.provider". If no file provider with
            // that authority is configured, this throws and the share is only logged.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".file.provider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                // NEW_TASK lets the send start from a context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(Intent.EXTRA_STREAM, uri)
                // Text is added only when a last play exists and is not blank.
                uiState.value?.lastPlay?.takeIf { it.isNotBlank() }?.let { putExtra(Intent.EXTRA_TEXT, it) }
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure while writing the file or starting the share is logged and otherwise
            // ignored.
            Logger.getLogger("GameViewModel").log(Level.WARNING, "share, parsing uri", e)
        }
    }

    /**
     * Suspends for the tip check and the week lookup. It is called from the game, alarm and team
     * collectors.
     */
    private suspend fun buildUiState(game: Game): GameState {
        val showTeamLogoTip = tipProvider.shouldShow(TipType.TeamLogo)
        val header = game.getGameSubtitle(
            resources,
            teamResources,
            appConfig,
            showTeamLogoTip,
            weekRepository.getWeek(game),
        )
        // Field state exists only when the game has football live status carrying field info;
        // otherwise it is null.
        val fieldData = game.footballLiveStatus?.fieldInfo?.let { fieldInfo ->
            buildFieldState(game, fieldInfo, true)
        }
        // Final games (complete, cancelled, postponed or forfeit) get no alarm control.
        val alarmState = if (game.isCompleteCancelledPostponedOrForfeit) {
            null
        } else {
            AlarmState(game.alarmKey.toKeyState(), alarmRepository.hasAlarm(game))
        }
        // Share text is null only for a game that is not yet final while live sharing is off.
        // Final games always get it.
        val shareText = if (!appConfig.isLiveShareEnabled() && !game.isCompleteCancelledPostponedOrForfeit) {
            null
        } else {
            d0_2.K(game)
        }
        // refreshing starts false on every rebuild. setShareEnabled sets it afterwards on a copy.
        val topBarState = TopBarState(alarmState, shareText, false, onShareTap = ::onShareTap)
        // Stored on the view model as well as passed into the state below.
        adConfig = gameTabs(game, resources)
        return GameState(
            header,
            topBarState,
            run {
                // Picks the default tab from the provider's current game rather than the
                // parameter, checking in this order. A complete game opens on GameStats. A started
                // game with plays opens on Plays, and one with only a box score opens on
                // GameStats. Any other game with analysis opens on Analysis. Cancelled, postponed
                // or missing games open on Matchup.
                val snapshot = getGame()
                if (snapshot == null) {
                    GameTab.Matchup
                } else if (snapshot.isCancelledOrPostponed) {
                    GameTab.Matchup
                } else if (snapshot.isComplete) {
                    GameTab.GameStats
                } else if (snapshot.hasStarted && snapshot.availablePlays) {
                    GameTab.Plays
                } else if (snapshot.hasStarted && snapshot.availableBoxscore) {
                    GameTab.GameStats
                } else if (snapshot.availableAnalysis) {
                    GameTab.Analysis
                } else {
                    GameTab.Matchup
                }
            },
            adConfig,
            fieldData,
            game.live?.lastPlay,
        )
    }
}
