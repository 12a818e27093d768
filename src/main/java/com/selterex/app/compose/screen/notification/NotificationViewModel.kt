/*
 * Backs a notification settings screen for one game or one favorite team, picked by the alarm key
 * in the navigation arguments. During construction it loads the game or team, picks the alarm to
 * start from, and builds one NotificationState exposed as uiState. save() builds an Alarm from
 * whatever uiState holds when it is called, compares it with that starting alarm, and passes both
 * to the alarm repository in a background scope before sending analytics. Declaration order
 * matters, because the eagerly set fields read the lazy game and team.
 */
package com.selterex.app.compose.screen.notification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.model.teamDisplay
import com.selterex.app.provider.EntitlementChecker
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.ResourceProvider
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmSave
import com.selterex.domain.model.alarm.hasGameStartNotification
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.League
import com.selterex.domain.model.team.Team
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.TeamLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import repository.AlarmRepository
import com.selterex.data.repository.GameDataRepository

class NotificationViewModel(
    savedStateHandle: SavedStateHandle,
    resources: ResourceProvider,
    appConfig: AppConfigProvider,
    private val tracker: AnalyticsTracker,
    private val teamRepository: TeamLookup,
    private val gameRepository: GameDataRepository,
    private val alarmRepository: AlarmRepository,
    private val settingsUseCase: AccountStatus,
    private val connectivity: EntitlementChecker,
    private val messaging: MessagingService,
    private val backgroundScope: CoroutineScope
) : ViewModel() {
    /**
     * Both the saved argument and its parsed key must be non-null or construction throws; the
     * key's subtype decides every game-or-team branch below.
     */
    private val alarmKey = AlarmKey.from(savedStateHandle[ScreenParam.AlarmKey.name]!!)!!
    var isDirty = false

    // A game without its own alarm falls back to a favorite-team alarm of either team.
    private val existingAlarm by lazy {
        // A fallback is tried only when the key has no alarm of its own, checking the home team
        // before the away team; with nothing found an empty Alarm() is used, so existingAlarm is
        // never null.
        alarmRepository.getAlarm(alarmKey) ?: run {
            when (alarmKey) {
                is AlarmKey.TeamAlarm -> null
                is AlarmKey.GameAlarm -> game?.let {
                    alarmRepository.getAlarm(AlarmKey.TeamAlarm(it.homeId)) ?: alarmRepository.getAlarm(AlarmKey.TeamAlarm(it.awayId))
                }
            }
        } ?: Alarm()
    }

    /**
     * Loaded with runBlocking, so the first read waits on the repository on the calling thread;
     * hasFavoriteAlarm makes that first read during construction.
     */
    private val game: Game? by lazy {
        when (alarmKey) {
            is AlarmKey.GameAlarm -> runBlocking { gameRepository.getGame(alarmKey.gameId) }
            is AlarmKey.TeamAlarm -> null
        }
    }
    private val team: Team? by lazy {
        when (alarmKey) {
            is AlarmKey.GameAlarm -> null
            is AlarmKey.TeamAlarm -> teamRepository.getTeam(alarmKey.teamId)
        }
    }

    /**
     * Set eagerly and true only for a game key whose home or away team has its own alarm, so
     * always false for team keys; it ignores whether the game itself has an alarm.
     */
    private val hasFavoriteAlarm = game?.let { game ->
        alarmRepository.getAlarm(AlarmKey.TeamAlarm(game.homeId)) ?: alarmRepository.getAlarm(AlarmKey.TeamAlarm(game.awayId))
    } != null
    /**
     * Team keys take the team's league and game keys the game's; 0 when neither loaded, and that 0
     * feeds the League checks below.
     */
    private val leagueId: Int = team?.leagueId ?: game?.leagueId ?: 0

    /**
     * Arguments are positional; a game title reads "away @ home" with an empty side for a team
     * that isn't found.
     */
    private val state = MutableStateFlow(
        NotificationState(
            when (alarmKey) {
                is AlarmKey.GameAlarm -> (game?.let { game -> teamRepository.getTeam(game.awayId)?.let { teamDisplay(it, appConfig.isUsingShortNames, false, false) }?.shortName(false) } ?: "") +
                    " @ " +
                    (game?.let { game -> teamRepository.getTeam(game.homeId)?.let { teamDisplay(it, appConfig.isUsingShortNames, false, false) }?.shortName(false) } ?: "")
                is AlarmKey.TeamAlarm -> resources.getString(R.string.notifications_favorite_team, team?.let { teamDisplay(it, appConfig.isUsingShortNames).shortName(false) } ?: "")
            },
            NotificationState.GameStartOption.values().toList(),
            when (existingAlarm.gameStart ?: settingsUseCase.settings.alarmTimeMinutes ?: 0) {
                // The minutes come from the starting alarm, else the account default, else 0; a
                // value such as 45 or 0 matches no case and selects Start.
                10 -> NotificationState.GameStartOption.Minutes10
                30 -> NotificationState.GameStartOption.Minutes30
                60 -> NotificationState.GameStartOption.Hour
                else -> NotificationState.GameStartOption.Start
            },
            !League.isBasketball(leagueId),
            !League.isWCBB(leagueId),
            League.isHockey(leagueId),
            League.isFootball(leagueId),
            game?.hasStarted != true,
            game?.hasShownCloseGameNotification != true,
            existingAlarm.hasGameStartNotification,
            existingAlarm.periodStart,
            existingAlarm.score,
            existingAlarm.penalty,
            existingAlarm.gameEnd,
            existingAlarm.periodEnd,
            existingAlarm.overtime,
            existingAlarm.closeGame,
            existingAlarm.redZone,
            alarmRepository.registration != null
        )
    )

    /**
     * save() reads this flow's current value, so it saves what the state holds at that moment.
     */
    val uiState = state.asStateFlow()

    init {
        tracker.trackScreen("notifications")
    }

    /**
     * The option's minutes become the account default only while the game-start toggle is on;
     * otherwise the default is left as it is.
     */
    fun setDefaultMinutesIfNeeded() {
        if (state.value.gameStart) {
            viewModelScope.launch {
                settingsUseCase.setAlarmTimeMinutes(state.value.option.minutes)
            }
        }
    }

    // Runs the availability check and shows the message id it reports.
    fun googlePlayIsAvailable(checkAvailability: ((Int) -> Unit) -> Boolean): Boolean =
        checkAvailability {
            // The callback can run outside a coroutine, so the message is shown from a launched
            // coroutine that viewModelScope cancels with this ViewModel.
            viewModelScope.launch {
                messaging.showMessage(it)
            }
        }

    fun save() {
        // Runs in the injected backgroundScope rather than viewModelScope, so clearing this
        // ViewModel does not cancel it through viewModelScope.
        backgroundScope.launch {
            val online = connectivity.isOnline()
            if (online) {
                // Game keys pass the away team id here and the home id below; team keys pass their
                // own id and no home id. Both are null for a game that failed to load.
                val existingId = when (alarmKey) {
                    is AlarmKey.GameAlarm -> game?.awayId
                    is AlarmKey.TeamAlarm -> alarmKey.teamId
                }
                val homeId = when (alarmKey) {
                    is AlarmKey.GameAlarm -> game?.homeId
                    is AlarmKey.TeamAlarm -> null
                }

                // Game-start minutes are kept only when that toggle is on, so turning it off
                // stores null instead of the last chosen option.
                val alarm = uiState.value.let {
                    Alarm(
                        if (it.gameStart) it.option.minutes else null,
                        it.score,
                        it.gameEnd,
                        it.periodEnd,
                        it.periodStart,
                        it.overtime,
                        it.closeGame,
                        false,
                        it.redZone,
                        it.penalty
                    )
                }

                // An alarm equal to the starting one is Unchanged even when nothing can be turned
                // off. For a game the starting alarm may be a team's, so matching that team's
                // settings also counts as Unchanged.
                val alarmType = when {
                    alarm == existingAlarm -> AlarmSave(AlarmSave.Type.Unchanged, existingId, homeId)

                    !uiState.value.canTurnOffAll -> AlarmSave(AlarmSave.Type.Remove, existingId, homeId)

                    else -> AlarmSave(AlarmSave.Type.Update, existingId, homeId)
                }
                alarmRepository.save(
                    key = alarmKey,
                    alarm = alarm,
                    hadFavoriteAlarm = hasFavoriteAlarm,
                    alarmType = alarmType
                )
                // Analytics are sent only after the repository call returns, with a game or team
                // that may be null.
                when (alarmKey) {
                    is AlarmKey.GameAlarm -> tracker.trackGameNotification(alarm, game)
                    is AlarmKey.TeamAlarm -> tracker.trackTeamNotification(alarm, team)
                }
            } else {
                // When offline, nothing is saved or tracked; only this message is shown.
                messaging.showMessage(R.string.notification_save_offline)
            }
        }
    }
}
