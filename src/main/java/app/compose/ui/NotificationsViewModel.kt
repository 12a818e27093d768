/*
 * Drives the notification settings sheet for one alarm key, a game or a team, read from saved
 * navigation state. Construction runs in declaration order: the key is read, a first
 * NotificationState is built while game, team and alarm are still null, then the alarm and the
 * team or game are loaded and the state is rebuilt. A game key loads its game on
 * backgroundContext, so game and state change after construction; a team key is resolved
 * synchronously. The UI observes stateHolder, and refreshAlarms checks the current state to decide
 * whether to start a prompt in the application scope.
 */
package app.compose.ui

import analytics.events.ConnectivityState
import analytics.events.Event
import analytics.events.ScreenViewEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AnalyticsDispatcher
import app.compose.cache.AlarmKeyNavType
import app.data.GameRepository
import repository.AlarmRepository
import repository.TeamRepository
import app.format.fullDisplayName
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.NoInternetNotifier
import app.ui.components.ComposeUtils
import appinfo.AppInfoImpl
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.ui.activities.GoogleApiAvailabilityProvider
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.hasGameStartNotification
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.hasCollege
import com.selterex.domain.model.app.isFootball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.app.isWCBB
import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasShownCloseGameNotification
import com.selterex.domain.model.team.Team
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class NotificationsViewModel(
    savedState: SavedStateHandle,
    public val resources: DateLabelFormatter,
    public val appInfo: Event,
    public val appConfig: AppConfig,
    public val tracker: AnalyticsDispatcher,
    teamRepository: TeamRepository,
    public val gameRepository: GameRepository,
    public val alarmRepository: AlarmRepository,
    public val connectivityState: ConnectivityState,
    public val messaging: NoInternetNotifier,
    public val googleApiAvailabilityProvider: GoogleApiAvailabilityProvider,
    backgroundContext: CoroutineDispatcher,
    public val applicationBackgroundScope: CoroutineScope
) : ViewModel() {

    internal val alarmKey: AlarmKey
    internal val eventScreen: EventScreen
    /**
     * game, team and alarm are written during init, game from a background coroutine, and are read
     * by buildState each time the state is rebuilt.
     */
    internal var game: Game? = null
    internal var team: Team? = null
    internal var alarm: Alarm? = null

    // The route is read first: the initial state below depends on the alarm key.
    init {
        val route = ComposeUtils.createRouteHandle<Route.Sheet.Notifications>(
            savedState,
            mapOf(typeOf<AlarmKey>() to AlarmKeyNavType(false))
        )
        alarmKey = route.key
        eventScreen = route.screen
    }

    /**
     * Built before the second init block runs, so this first state uses a default Alarm and a
     * title with empty team names.
     */
    public val stateFlow: MutableStateFlow<NotificationState> = MutableStateFlow(buildState())
    public val stateHolder: StateFlow<NotificationState> = stateFlow.asStateFlow()
    /**
     * Assigned at the end of the second init block, after the screen view is tracked.
     */
    public val hasAlarm: Boolean

    init {
        alarm = alarmRepository.getAlarm(alarmKey)
        when (alarmKey) {
            is AlarmKey.GameAlarm -> {
                // Runs off the main thread; the state is rebuilt only if a game comes back,
                // otherwise it keeps the value built before the alarm was read.
                viewModelScope.launch(backgroundContext) {
                    val serverGame = alarmRepository.getAlarmGame(alarmKey)
                    if (serverGame != null) {
                        game = serverGame
                        // The alarm is read again once the game arrives, so the rebuilt state uses
                        // the alarm as it stands at that point.
                        alarm = alarmRepository.getAlarm(alarmKey)
                        stateFlow.value = buildState()
                    }
                }
            }
            is AlarmKey.TeamAlarm -> {
                // Team lookup is synchronous, so the state already carries the team's title when
                // construction ends.
                team = teamRepository.findTeam((alarmKey as AlarmKey.TeamAlarm).teamId)
                stateFlow.value = buildState()
            }
        }

        // For a game key, game is set only by the coroutine above, so it may still be null when
        // the screen view is recorded.
        tracker.trackScreenView(ScreenViewEvent(eventScreen, game, team))

        // True only if game is already set here and the home or away team has its own team alarm;
        // a null game gives false.
        hasAlarm = game?.let {
            alarmRepository.getAlarm(AlarmKey.TeamAlarm(it.homeId)) ?: alarmRepository.getAlarm(AlarmKey.TeamAlarm(it.awayId))
        } != null
    }

    /**
     * Prefers the game's league over the team's and returns null when neither is loaded.
     */
    private fun getAppLeague(): AppLeague? {
        game?.appLeague?.let { return it }
        team?.appLeague?.let { return it }
        return null
    }

    /**
     * Reads the current key, alarm, game and team on every call, so it has to be called again
     * after any of them changes; a missing alarm falls back to a default Alarm().
     */
    fun buildState(): NotificationState {
        val currentAlarm = alarm ?: Alarm()
        val title = when (val key = alarmKey) {
            is AlarmKey.GameAlarm -> {
                // A missing team name becomes empty, so with no game loaded the title is just " @
                // ".
                val away = game?.awayTeam?.let { it.fullDisplayName() } ?: ""
                val home = game?.homeTeam?.let { it.fullDisplayName() } ?: ""
                "$away @ $home"
            }
            is AlarmKey.TeamAlarm -> {
                val teamName = team?.let { it.fullDisplayName() } ?: ""
                resources.getFormattedString(R.string.notifications_favorite_team, teamName)
            }
        }

        val taskStateOptions: ImmutableList<TaskState> = TaskState.entries.toImmutableList()

        // A null gameStart takes appConfig's default; 10, 30 and 60 map to their options, and any
        // other value, for example 15 or 0, maps to Start.
        val gameStartIntValue = currentAlarm.gameStart ?: appConfig.defaultGameStartMinutes
        val selectedTask = when (gameStartIntValue) {
            10 -> TaskState.Minutes10
            30 -> TaskState.Minutes30
            60 -> TaskState.Hour
            else -> TaskState.Start
        }
        val league = getAppLeague()
        // An unknown league gives false for isNonWCBB, isFootball and isHockey alike.
        val isNonWCBB = league?.let { !it.isWCBB } ?: false
        val fbLeague = getAppLeague()?.let { it.isFootball } ?: false
        val hLeague = getAppLeague()?.let { it.isHockey } ?: false
        // With no game loaded the close-game option is shown.
        val shouldShowCloseGame = game?.let { !it.hasShownCloseGameNotification } ?: true

        // isCollege casts appInfo to AppInfoImpl, which throws if another Event is injected;
        // hasLastAlerts queries the repository on each build and didRecentlyError always starts
        // false.
        return NotificationState(
            title = title,
            gameStartOptions = taskStateOptions,
            selectedTask = selectedTask,
            isNonWCBB = isNonWCBB,
            isHockey = hLeague,
            isFootball = fbLeague,
            shouldShowCloseGame = shouldShowCloseGame,
            shouldBeMuted = currentAlarm.hasGameStartNotification,
            periodStart = currentAlarm.periodStart,
            scoreChange = currentAlarm.score,
            penaltyChange = currentAlarm.penalty,
            gameEnd = currentAlarm.gameEnd,
            periodEnd = currentAlarm.periodEnd,
            overtime = currentAlarm.overtime,
            closeGame = currentAlarm.closeGame,
            redZone = currentAlarm.redZone,
            hasLastAlerts = alarmRepository.getLastAlarm() != null,
            didRecentlyError = false,
            isCollege = (appInfo as AppInfoImpl).app.hasCollege
        )
    }

    /**
     * Does nothing unless the current state has shouldBeMuted set, which mirrors the alarm's
     * hasGameStartNotification.
     */
    public fun refreshAlarms() {
        if (stateFlow.value.shouldBeMuted) {
            // Launched in the application-wide scope, so the prompt is not cancelled when
            // viewModelScope is cleared.
            applicationBackgroundScope.launch {
                NotificationPermissionPrompt(this@NotificationsViewModel)
            }
        }
    }
}
