/*
 * Keeps the schedule screen's state and reloads it on every trigger: construction, a regained
 * network, a filter change, week updates, a calendar pick and each resume after the first. Each
 * trigger cancels refreshJob and launches refreshGames on the injected dispatcher, which marks the
 * top bar refreshing, refreshes stale data, builds a ScreenState by week for football-only apps or
 * by date otherwise, and ends the loading state. The loaders read currentWeek or currentDate and
 * store the default they pick, so later reloads stay on that week or day. An init collector copies
 * scheduleState into uiStateFlow.
 */
package app.schedule2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads2.AdInventory
import analytics.events.ScheduleRepository
import app.ads.AnalyticsDispatcher
import app.calendar.CalendarItem
import app.calendar.CalendarState
import app.data.AdConfigHolder
import app.data.GameRepository
import app.lifecycle.LifecycleCallbacks
import app.schedule.items.ScheduleState
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import analytics.events.Event
import appinfo.AppInfo
import app.settings2.FavoriteTeamsProvider
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamLogoResolver
import app.settings2.DeviceController
import app.settings2.TipStateRepository
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isFootballOnly
import com.selterex.domain.model.game.Game as GameModel
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.schedule.filter.filterIsOnlyForSingleTeam
import com.selterex.domain.model.schedule.filter.isEmpty
import com.selterex.domain.model.team.Team as TeamModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.AlarmRepository
import repository.ConferenceRepository
import app.data.DivisionRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import repository.TeamRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The schedule screen (Route.Screen.Schedule): the games of one week (football) or one day (the
 * daily leagues), filtered by the schedule filters, favourites first, with the calendar bar above.
 */
class ScheduleViewModel(
    networkMonitor: NetworkMonitor,
    event: Event,
    private val adInventory: AdInventory,
    val appConfig: AppConfig,
    private val teamFavoritesRepository: TeamFavoritesRepository,
    private val dateLabelFormatter: DateLabelFormatter,
    private val scheduleRepository: ScheduleRepository,
    val teamRepository: TeamRepository,
    favoriteTeamsProvider: FavoriteTeamsProvider,
    private val alarmRepository: AlarmRepository,
    private val divisionRepository: DivisionRepository,
    private val conferenceRepository: ConferenceRepository,
    val scheduleFilterRepository: ScheduleFilterRepository,
    private val noInternetNotifier: NoInternetNotifier,
    analyticsDispatcher: AnalyticsDispatcher,
    private val teamLogoResolver: TeamLogoResolver,
    private val leagueSource: LeagueSource,
    tipStateRepository: TipStateRepository,
    private val adConfigHolder: AdConfigHolder,
    private val gameRepository: GameRepository,
    dispatcher: CoroutineDispatcher,
) : ViewModel(), LifecycleCallbacks {
    /**
     * Holds the injected dispatcher; every load below is launched with it inside viewModelScope.
     */
    val scope = dispatcher

    /**
     * What the screen draws: a placeholder while the first load runs, then the list with the top
     * bar's labels.
     */
    data class UiState(
        val showLoadingState: Boolean,
        val topBarState: ScheduleState,
        val screenState: ScreenState,
    )

    /**
     * A cast, not a conversion: the injected Event must also be an AppInfo, or construction throws
     * ClassCastException.
     */
    val appInfo = event as AppInfo
    val favoritesProvider = favoriteTeamsProvider
    val tracker = analyticsDispatcher
    /**
     * tips reads its flow from this store, and onTipTapped records through it.
     */
    val settingsStore = tipStateRepository

    /**
     * currentDate and currentWeek keep the selection across reloads; null lets the loaders pick
     * the current week or the next date with games.
     */
    var currentDate: LocalDate? = null
    var currentWeek: ScheduleWeek? = null
    var forceRefresh = false
    /**
     * The latest load; every trigger cancels it and replaces it with a new one.
     */
    var refreshJob: Job? = null
    /**
     * True until the first onResume call.
     */
    private var firstResume = true

    /**
     * Starts with no calendar and no empty message; the collector in init copies each new value
     * into the UI state.
     */
    val scheduleState = MutableStateFlow(ScreenState(calendarState = null, emptyState = null, bannerPosition = null))

    /**
     * showLoadingState starts true, so the placeholder stays up until the first refreshGames
     * reaches its final publish.
     */
    private val mutableUiState = MutableStateFlow(
        UiState(showLoadingState = true, topBarState = ScheduleState(true, null, null), screenState = scheduleState.value)
    )
    /**
     * Read-only view for the screen; only this class writes mutableUiState.
     */
    val uiStateFlow = mutableUiState.asStateFlow()

    val tips = settingsStore.tipFlow

    init {
        // The first load runs with isRefresh false, so the list is asked to scroll to its top.
        refreshJob = viewModelScope.launch(scope) { refreshGames(false) }
        // Coming back online loads the list again.
        networkMonitor.startCollecting(viewModelScope) {
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch(scope) { refreshGames(false) }
        }
        // Launched without the injected dispatcher, so the copy runs on viewModelScope's main
        // dispatcher.
        viewModelScope.launch {
            scheduleState.collect { screen ->
                mutableUiState.value = mutableUiState.value.copy(screenState = screen)
            }
        }
        viewModelScope.launch {
            // A change of the filters reloads the list for the selected date or week.
            scheduleFilterRepository.filterChanged.collect {
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch(scope) { refreshGames(false) }
            }
        }
        viewModelScope.launch {
            // New weeks or days from the synced schedule load the list again.
            scheduleRepository.weekUpdates.collect {
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch(scope) { refreshGames(false) }
            }
        }
    }

    /**
     * Records the tapped tip on the injected dispatcher; nothing is returned to the caller.
     */
    fun onTipTapped(tip: DeviceController) {
        viewModelScope.launch(scope) { settingsStore.recordTip(tip) }
    }

    /**
     * Maps a calendar index to a selection and reloads with isRefresh false, so the list scrolls
     * back to the top.
     */
    fun onDateSelected(index: Int) {
        // getOrNull and the elvis return make an out-of-range index, or a missing calendar, a
        // no-op.
        val key = scheduleState.value.calendarState?.items?.getOrNull(index)?.key ?: return
        // Football keys are week ids looked up in the first league; other keys are ISO dates, as
        // loadSchedule writes them with LocalDate.toString.
        if (appInfo.app.isFootballOnly) {
            currentWeek = scheduleRepository.findWeekById(key, appInfo.app.leagues.first())
        } else {
            currentDate = LocalDate.parse(key)
        }
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(scope) { refreshGames(false) }
    }

    /**
     * Loads the selected week or date (the current one when none is selected) and publishes it.
     * Failures keep what is on screen and show the no-internet message when offline.
     */
    suspend fun refreshGames(isRefresh: Boolean) {
        // Set before any work, so the top bar shows progress for the whole load.
        mutableUiState.value = mutableUiState.value.copy(
            topBarState = mutableUiState.value.topBarState.copy(refreshing = true)
        )
        try {
            // A failed reload (no connection, the backend down) keeps the stored games on screen.
            if (!scheduleRepository.refreshIfStale()) noInternetNotifier.showNoInternetIfOffline()
            // A filter on one team alone passes that team on, when the repository finds it.
            val team = scheduleFilterRepository.currentFilters().filterIsOnlyForSingleTeam
                ?.let { teamRepository.teamForId(it) }
            // The mode is chosen per load; either branch returns a complete ScreenState that
            // replaces the previous one.
            scheduleState.value = if (appInfo.app.isFootballOnly) {
                loadFootballSchedule(isRefresh, team, appInfo.app.leagues.firstOrNull())
            } else {
                loadSchedule(isRefresh, team)
            }
        } catch (e: CancellationException) {
            // Rethrown so a replaced load stops here rather than being treated as a failure and
            // reaching the final publish.
            throw e
        } catch (e: Exception) {
            // Any other failure leaves the previous scheduleState in place; the code below still
            // runs and ends the loading state.
            noInternetNotifier.showNoInternetIfOffline()
        }
        // The top bar's label of the active filters is app.schedule.ScheduleFilterLabels.filterLabel,
        // an R8-merged holder that is not built yet: no label until it is.
        val filterLabel: String? = null
        // Runs after every load that is not cancelled, success or not: the placeholder goes away
        // and the top bar leaves the refreshing state with the current calendar label.
        mutableUiState.value = mutableUiState.value.copy(
            showLoadingState = false,
            topBarState = ScheduleState(false, calendarLabel(), filterLabel),
        )
    }

    /**
     * Prefers the week's name; otherwise the date is formatted in the default locale as short
     * weekday, short month and day; null when neither is set.
     */
    private fun calendarLabel(): String? =
        currentWeek?.name ?: currentDate?.format(DateTimeFormatter.ofPattern("EEE, MMM d"))

    /** The games of one week of [league]; the week holding today when none is selected. */
    suspend fun loadFootballSchedule(isRefresh: Boolean, team: TeamModel?, league: AppLeague?): ScreenState {
        // Falls back to the app's first league when none is passed.
        val leagueOrFirst = league ?: appInfo.app.leagues.first()
        // A selected week is reused; otherwise the week holding the current instant is looked up.
        val week = currentWeek ?: scheduleRepository.findWeekAt(java.time.Instant.now(), leagueOrFirst)
        // The empty stand-in week (no weeks synced yet) is not kept: the next load looks again.
        if (week !== ScheduleWeek.Empty) currentWeek = week
        val filters = scheduleFilterRepository.currentFilters()
        // The filtered query also takes favourite ids and ranked team ids, which the favourites
        // and polls filters need.
        val games = if (filters.isEmpty()) {
            gameRepository.findWeekByDates(week)
        } else {
            gameRepository.findFilteredWeekByDates(favoritesProvider.favoriteIds, rankedTeamIds(), filters, week)
        }
        // The calendar lists every week of the league; its selected index is the loaded week's
        // position, or -1 when that week is not among them.
        val weeks = scheduleRepository.weeks(leagueOrFirst)
        val calendar = CalendarState(
            weeks.map { CalendarItem(it.weekId, it.displayShort, "") }.toImmutableList(),
            weeks.indexOfFirst { it.weekId == week.weekId },
        )
        return buildScreenState(games, calendar, week, team, isRefresh)
    }

    /** The games of one day; the next day with games from today when none is selected. */
    suspend fun loadSchedule(isRefresh: Boolean, team: TeamModel?): ScreenState {
        // The chosen date is stored even when derived, so later reloads keep that day until
        // another is picked.
        val date = currentDate ?: scheduleRepository.nextAvailableDate(LocalDate.now())
        currentDate = date
        val filters = scheduleFilterRepository.currentFilters()
        val games = if (filters.isEmpty()) {
            gameRepository.findGamesByDate(date)
        } else {
            gameRepository.findFilteredGames(favoritesProvider.favoriteIds, rankedTeamIds(), filters, date)
        }
        // Keys are ISO date strings that onDateSelected parses back; labels are the first three
        // letters of the enum name, e.g. MONDAY gives MON, plus the day of month; indexOf gives -1
        // for a date not listed.
        val dates = scheduleRepository.gameDates()
        val calendar = CalendarState(
            dates.map { CalendarItem(it.toString(), it.dayOfWeek.name.take(3), it.dayOfMonth.toString()) }
                .toImmutableList(),
            dates.indexOf(date),
        )
        // No week is passed, which buildScreenState reads as the daily case.
        return buildScreenState(games, calendar, null, team, isRefresh)
    }

    /** The teams with a poll rank in the team records (the polls filter keeps their games). */
    private fun rankedTeamIds(): List<Int> =
        teamLogoResolver.teamRecords.value.filterValues { it.rank != null }.keys.toList()

    /**
     * Builds the rows in favourites-first order with each game's alarm state, then the empty
     * message and the clear-filter link; scrollToIndex is 0 on a normal load and null when
     * isRefresh is true, as onResume passes, so a resume keeps the scroll position.
     */
    private suspend fun buildScreenState(
        games: List<GameModel>,
        calendar: CalendarState,
        week: ScheduleWeek?,
        team: TeamModel?,
        isRefresh: Boolean,
    ): ScreenState {
        val items = mutableListOf<ScheduleItem>()
        for (game in sortGames(games, favoritesProvider.favoriteIds)) {
            // One suspending alarm lookup per game, run in sequence.
            val alarmActive = alarmRepository.hasAlarm(game)
            items.add(
                buildGameState(
                    // A week's own name says preseason; the daily schedule marks each preseason game.
                    game, week?.number, week == null, appConfig, dateLabelFormatter,
                    favoritesProvider, alarmActive, week, teamLogoResolver,
                )
            )
        }
        // Filters read here decide only whether the clear-filter link is offered.
        val filtered = !scheduleFilterRepository.currentFilters().isEmpty()
        // With filters on, an empty list also offers the link that clears them.
        val emptyState = when {
            // Only an empty list gets a message, the same no-games text with or without filters.
            items.isNotEmpty() -> null
            else -> R.string.no_games_scheduled
        }
        // bannerPosition is null on every build, so no banner is placed.
        return ScreenState(
            items = items.toImmutableList(),
            calendarState = calendar,
            scrollToIndex = if (isRefresh) null else 0,
            emptyState = emptyState,
            showClearFilterLink = filtered && items.isEmpty(),
            bannerPosition = null,
        )
    }

    /**
     * Leaving the screen cancels any load in flight; onResume starts a new one.
     */
    override fun onPause() {
        refreshJob?.cancel()
    }

    override fun onResume() {
        // The first resume follows the load already started in init.
        if (!firstResume) {
            refreshJob?.cancel()
            // Resume loads pass isRefresh true, so the list keeps its scroll position.
            refreshJob = viewModelScope.launch(scope) { refreshGames(true) }
        }
        firstResume = false
    }
}
