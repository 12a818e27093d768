/*
 * Loads the standings for one team and publishes them as a table and an optional empty-list
 * message through state. Collection of the repository's standings starts from the connectivity
 * callback and from onStart. Each restart cancels the previous collection, so only one runs at a
 * time, and onStop stops it. Each emitted result goes through onStandingsUpdated, which picks a
 * tab and section, builds the table and replaces uiState. On failure it keeps any table already
 * shown, logs the error and shows an error message.
 */
package com.selterex.app.compose.screen.team.standings

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.b_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.stats.StatsTableBuilder
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.compose.screen.standings.buildStandingsTable
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.TeamLookup
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import standings.StandingsRepository
import tables.emptyTableState

internal class TeamStandingsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    private val standingsRepository: StandingsRepository,
    private val teamUseCase: TeamLookup,
    private val teamDetailsUseCase: AppConfigProvider,
    private val teamCacheProvider: TeamCacheProvider,
    private val navigationProvider: NavigationProvider,
    private val showMessageUseCase: FavoriteUseCase,
    private val resources: ResourceProvider,
    private val messaging: MessagingService
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * The screen must be opened with a TeamId argument: a missing value makes checkNotNull throw,
     * and a non-Int value makes the cast throw.
     */
    private val teamId = checkNotNull(savedStateHandle[ScreenParam.TeamId.key()]) as Int
    /**
     * Starts with an empty table and no message, so the UI has a value before the first emission.
     */
    private val uiState = MutableStateFlow(TeamStandingsState(scrollableTableState = emptyTableState(resources), listMessage = null))
    val state = uiState.asStateFlow()
    /**
     * Holds the only active standings collection, so a refetch or onStop can cancel it.
     */
    private var standingsJob: Job? = null

    init {
        // The Job returned by launchIn is not stored, so this collection lasts as long as
        // viewModelScope and is not cancelled in onStop.
        connectivityObserver.observe { fetchStandings() }.launchIn(viewModelScope)
    }

    /**
     * These callbacks run only after this object is added as an observer to a lifecycle.
     */
    override fun onStart(owner: LifecycleOwner) = fetchStandings()
    override fun onStop(owner: LifecycleOwner) {
        standingsJob?.cancel()
    }

    private fun fetchStandings() {
        // Cancelling first stops an earlier collection from writing uiState alongside the new one.
        standingsJob?.cancel()
        standingsJob = standingsRepository.observeStandings()
            .asResult()
            .onEach(::onStandingsUpdated)
            .launchIn(viewModelScope)
    }

    private fun onStandingsUpdated(result: Result<List<StandingsTab>>) {
        result
            .onSuccess {
                // This return leaves onStandingsUpdated because onSuccess is inline, so the state
                // stays unchanged when the team is unknown.
                val team = teamUseCase.getTeam(teamId) ?: return
                // Prefer the tab listing the team, else the tab holding a section of type 1
                val standingsTab = it
                    .firstOrNull { tabs -> tabs.sections?.any { section -> b_2.U0(section, team) } == true }
                    ?: it.firstOrNull { tabs -> tabs.sections?.any { section -> section.type == 1 } == true }
                    ?: return
                // This applies the same two choices to the sections of the chosen tab.
                val section = standingsTab.sections
                    ?.firstOrNull { section -> b_2.U0(section, team) }
                    ?: standingsTab.sections?.firstOrNull { section -> section.type == 1 }
                    ?: return
                // If j0 yields null, no table is built and the state stays as it was.
                val teamInfo = b_2.j0(section, standingsTab) ?: return
                val table = StatsTableBuilder(resources = resources, showHeader = true).also { builder ->
                    buildStandingsTable(
                        standingsSection = section,
                        sectionIndex = 0,
                        builder = builder,
                        teamInfo = teamInfo,
                        teamUseCase = teamUseCase,
                        teamDetailsUseCase = teamDetailsUseCase,
                        teamCacheProvider = teamCacheProvider,
                        showMessageUseCase = showMessageUseCase
                    )
                }
                // Keep the previous table when the new one has no rows
                val tableState = table.build().takeIf { built -> built.rows.isNotEmpty() }
                    ?: uiState.value.scrollableTableState
                // The message appears only when both the new table and the previous one have no
                // rows. If the new table is empty but the previous one had 20 rows, those rows
                // stay and no message is set.
                uiState.value = TeamStandingsState(
                    scrollableTableState = tableState,
                    listMessage = if (tableState.rows.isEmpty()) R.string.empty_standings else null
                )
            }
            .onFailure {
                // A table that is already shown is left in place, and the empty message is set
                // only when there are no rows.
                if (state.value.scrollableTableState.rows.isEmpty()) {
                    uiState.value = TeamStandingsState(
                        scrollableTableState = uiState.value.scrollableTableState,
                        listMessage = R.string.empty_standings
                    )
                }
                Logger.error(this, it, null)
                // This runs on every failure, even when a table is still shown, and is cancelled
                // with viewModelScope.
                viewModelScope.launch { messaging.showError() }
            }
    }
}
