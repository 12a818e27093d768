/*
 * Holds the standings screen state and keeps it fed from StandingsRepository. A fetch starts at
 * creation, whenever the connectivity observer fires, and on each resume after the first. Each new
 * fetch cancels the previous job, and onStop cancels the current one. Each result becomes one
 * StatsTableBuilder table per tab, published through a StateFlow that the screen reads, and row
 * taps navigate to the team.
 */
package com.selterex.app.compose.screen.standings

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.stats.StatsTableBuilder
import com.selterex.app.model.AppSettings
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.TeamLookup
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.logError
import repository.StandingsRepository
import topbar.StandingsTitle

class StandingsViewModel(
    connectivityObserver: ConnectivityObserver,
    tracker: AnalyticsTracker,
    private val appSettings: AppSettings,
    private val standingsRepository: StandingsRepository,
    private val teamLookup: TeamLookup,
    private val appConfig: AppConfigProvider,
    private val messaging: MessagingService,
    private val teamCacheProvider: TeamCacheProvider,
    private val teamFavorites: FavoriteUseCase,
    private val navigationProvider: NavigationProvider,
    private val resources: ResourceProvider
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Starts with no tabs, the standings title with its flag true and no empty message, until the
     * first result arrives.
     */
    private val uiState: MutableStateFlow<StandingsUiState> = MutableStateFlow(
        StandingsUiState(
            tabs = persistentListOf(),
            tab = StandingsTitle(R.string.standings, true),
            emptyMessageRes = null
        )
    )
    internal val uiStateReadOnly: StateFlow<StandingsUiState> = uiState.asStateFlow()

    private var isFirstStart = true

    private var fetchJob: Job? = null

    init {
        // Connectivity events restart the fetch through the same path, and this collection lasts
        // as long as viewModelScope.
        connectivityObserver.observe { startFetching() }.launchIn(viewModelScope)
        startFetching()
        tracker.trackScreen("standings")
    }

    // The first resume follows the fetch started at creation, so only later ones refetch
    override fun onResume(owner: LifecycleOwner) {
        if (isFirstStart) {
            isFirstStart = false
        } else {
            startFetching()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Stopping cancels the current fetch, and the next onResume starts a new one.
        fetchJob?.cancel()
    }

    internal fun onRowTap(teamId: Int) {
        navigationProvider.navigateToTeam(teamId)
    }

    private fun startFetching() {
        // Cancelling first means only the newest repository flow feeds onStandingsUpdated, so
        // results from an older fetch stop arriving.
        fetchJob?.cancel()
        fetchJob =
            standingsRepository.getStandings().toFlow().onEach(::onStandingsUpdated).launchIn(viewModelScope)
    }

    private fun onStandingsUpdated(result: Result<List<StandingsTab>>) {
        // Success rebuilds the tabs at once. Failure logs the error, then in a coroutine updates
        // with an empty list, which keeps the tabs already shown, and shows the failure message.
        result.fold({ updateTabs(it) }, {
            logError(it, "onStandingsFailed")
            viewModelScope.launch {
                updateTabs(emptyList())
                messaging.showFailure()
            }
        })
    }

    private fun updateTabs(response: List<StandingsTab>) {
        val built = ArrayList<StandingsTabTable>()
        response.forEach { tab ->
            val name = tab.name ?: ""
            val builder = StatsTableBuilder(
                resources = resources,
                minimizeTables = true,
                initCapacity = if (appSettings.isTablet()) 21 else 16
            )
            tab.sections?.forEachIndexed { index, section ->
                val headers = com.google.android.play.core.appupdate.b_2.j0(section, tab)
                // Sections for which b_2.j0 returns null add nothing, and a tab with no usable
                // sections still gets a built table.
                if (headers != null) {
                    section.toScrollableTableRows(index, builder, headers, teamLookup, appConfig, teamCacheProvider, teamFavorites)
                }
            }
            built.add(StandingsTabTable(name, builder.build()))
        }
        // An empty result keeps the tabs already shown
        val tabs = if (built.isEmpty()) uiStateReadOnly.value.tabs else built
        // Any non-empty result replaces all tabs. The title keeps its resource but its flag
        // becomes false, and the empty message is set only when no tabs remain.
        uiState.value = uiStateReadOnly.value.copy(
            tabs = tabs.toImmutableList(),
            tab = StandingsTitle(uiStateReadOnly.value.tab.titleRes, false),
            emptyMessageRes = if (tabs.isEmpty()) R.string.empty_standings else null
        )
    }
}
