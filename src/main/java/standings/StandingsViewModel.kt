/*
 * Loads a league's standings into UI state for a screen and keeps them current. refresh starts a
 * single collection of the repository flow. It turns each emission into tabs through mapTabs and
 * loadTab and publishes them with publishSections, and handleFailure republishes the last tabs on
 * error. Connectivity changes, game updates and every resume after the first call refresh, which
 * first cancels the previous load. uiState holds either tabs or a status message, and loading
 * stays true from each refresh until the first emission or failure.
 */
package standings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.headers

import app.ads.AnalyticsDispatcher
import analytics.events.Event

import analytics.events.AnalyticsEvent
import app.data.GameRepository
import app.data.LegendsRepository
import app.data.StandingsRepository
import app.schedule.items.StandingsItem
import app.lifecycle.LifecycleCallbacks
import app.settings2.AppConfig
import appinfo.AppInfoImpl
import app.settings2.FavoriteTeamsProvider
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import repository.TeamRepository
import app.legends.toLegendRowState
import app.scrolltable.ScrollableTableState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds
import app.util.AppLogger
import app.util.ErrorLogger

import java.util.logging.Level

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class StandingsViewModel(
    connectivityObserver: NetworkMonitor,
    gameRepository: GameRepository,
    appInfo: Event,
    private val tracker: AnalyticsDispatcher,
    private val standingsRepository: StandingsRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: AppConfig,
    private val messaging: NoInternetNotifier,
    private val teamResources: TeamLogoResolver,
    private val teamFavoritesProvider: FavoriteTeamsProvider,
    private val themeProvider: ThemeProvider,
    private val legendsRepository: LegendsRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), LifecycleCallbacks {

    private var refreshJob: Job? = null
    /**
     * Requires appInfo to be an AppInfoImpl with at least one league. Otherwise the cast or
     * first() throws during construction.
     */
    private val leagueId = (appInfo as AppInfoImpl).app.leagues.first().id
    /**
     * Holds a blank message until the first load publishes tabs or the no-connection message.
     */
    private val mutableUiState = MutableStateFlow<StandingsUiState>(
        StatusMessage(R.string.empty_string),
    )
    val uiState = mutableUiState.asStateFlow()
    private val mutableLoading = MutableStateFlow(StandingsItem(true))
    val loading = mutableLoading.asStateFlow()
    private var firstResume = true

    init {
        connectivityObserver.startCollecting(viewModelScope) { refresh() }
        refresh()

        // A game update refreshes the standings at once and once more 30 seconds later.
        gameRepository.gameUpdates
            .onEach {
                refresh()
                // onEach runs sequentially, so each update's second refresh happens before the
                // next update is handled.
                delay(30.seconds)
                refresh()
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    suspend fun handleFailure(e: Throwable) {
        // Keep the tabs already on screen, if any, as the fallback content.
        val fallbackTabs = (mutableUiState.value as? Standings)?.tabs
        ErrorLogger.report(e)
        publishSections(fallbackTabs)
        messaging.showNoInternetIfOffline()

        val message = "onStandingsFailed: $e"
        AppLogger.log(android.util.Log.WARN, message, e, this)
    }

    suspend fun mapTabs(tabs: List<StandingsTab>) {
        val tabs = tabs.map { tab ->
            Tab(
                label = tab.label ?: "",
                state = loadTab(tab),
            )
        }
        val listTabs = when {
            // An empty emission does not wipe the screen. For example, if three tabs are shown and
            // the repository emits an empty list, those three tabs stay.
            tabs.isEmpty() -> when (val state = mutableUiState.value) {
                is Standings -> state.tabs
                else -> null
            }

            else -> tabs
        }
        publishSections(listTabs)
    }

    fun refresh() {
        // Only one standings load runs at a time.
        refreshJob?.cancel()
        mutableLoading.value = StandingsItem(true)
        // distinctUntilChanged skips an emission equal to the previous one, so identical data is
        // not rebuilt.
        val mainContent = standingsRepository.standingsFlow(leagueId).distinctUntilChanged()
        val coroutine = mainContent.onEach {
            mapTabs(it)
            mutableLoading.value = StandingsItem(false)
        }
        refreshJob = coroutine
            .catch {
                handleFailure(it)
                mutableLoading.value = StandingsItem(false)
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    suspend fun loadTab(tab: StandingsTab): ScrollableTableState {
        val tabSections = tab.sections
            ?.mapIndexedNotNull { index, section ->
                val headers = section.headers(tab)
                headers?.let {
                    buildStandingsSection(
                        section,
                        index,
                        it,
                        null,
                        teamRepository,
                        appConfig,
                        teamResources,
                        teamFavoritesProvider,
                        themeProvider,
                    )
                }
            }
            ?.toImmutableList()
            ?: persistentListOf()

        val usedHeadshots = appConfig.showLogos()
        val showHeadshots = appConfig.showHeadshots()
        val legend = legendsRepository.toLegendRowState(
            leagueId,
            tab.legendKey,
        )

        return ScrollableTableState(
            tabSections,
            showHeadshots,
            usedHeadshots,
            legend,
        )
    }

    fun publishSections(tabs: List<Tab>?) {
        when {
            // Both null and an empty list show the no-connection message.
            !tabs.isNullOrEmpty() -> mutableUiState.value = Standings(
                tabs = tabs.toImmutableList(),
            )
            else -> mutableUiState.value = StatusMessage(R.string.empty_standings_no_connection)
        }
    }

    override fun onPause() {
        // Only the standings load stops here. The game update and connectivity collectors keep
        // running in viewModelScope.
        refreshJob?.cancel()
    }

    override fun onResume() {
        // The first resume follows the load already started in init.
        if (!firstResume) refresh()
        firstResume = false

        // The screen view is tracked on every resume, the first one included.
        viewModelScope.launch { tracker.trackScreenView(AnalyticsEvent("standings")) }
    }
}
