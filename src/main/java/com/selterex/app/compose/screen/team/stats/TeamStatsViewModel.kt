/*
 * Turns a stream of season stat sections into tab state for one team, whose id is read from the
 * saved navigation arguments. refreshStats is the only path to new data: it cancels any running
 * collection, starts a new one on the repository flow, and writes each result into _uiState.
 * onStart, connectivity events and outside callers all route through it, and onStop only cancels.
 * Between refreshes, previously shown sections stay on screen, so an empty load or an error never
 * blanks a populated tab.
 */
package com.selterex.app.compose.screen.team.stats

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.play.core.appupdate.toRankText
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.domain.model.league.League
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.stats.season.hasOpponentStats
import com.selterex.domain.model.stats.season.hasRanks
import com.selterex.domain.model.stats.season.teamStatsConfig
import com.selterex.domain.usecase.TeamLookup

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import formatting.displayName
import logging.Logger2
import com.selterex.data.repository.TeamSeasonStatsRepository

class TeamStatsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    private val teamSeasonStatsRepository: TeamSeasonStatsRepository,
    private val getTeamUseCase: TeamLookup,
    private val messaging: MessagingService,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * checkNotNull makes construction fail with IllegalStateException when the argument is absent,
     * so the rest of the class can treat teamId as always present.
     */
    private val teamId: Int = checkNotNull(savedStateHandle[ScreenParam.TeamId.key])

    private val _uiState = MutableStateFlow(TeamStatsTabState(sections = persistentListOf(), emptyMessageRes = null))
    val uiState: StateFlow<TeamStatsTabState> = _uiState.asStateFlow()

    /**
     * Holds the single active collection so that a restart or onStop can cancel it.
     */
    private var refreshJob: Job? = null

    init {
        // Every emission of the connectivity flow triggers a full refresh, and that refresh
        // cancels whatever collection was running before.
        connectivityObserver.observe { refreshStats() }.launchIn(viewModelScope)
    }

    private val emptyMessageRes: Int = R.string.game_empty_team_stats

    override fun onStart(owner: LifecycleOwner) {
        refreshStats()
    }

    /**
     * These callbacks fire only once a lifecycle has registered this object as an observer;
     * onStart then starts a new collection.
     */
    override fun onStop(owner: LifecycleOwner) {
        refreshJob?.cancel()
    }

    fun refreshStats() {
        // Cancelling first keeps a single collector writing _uiState, even when onStart,
        // connectivity and outside calls overlap.
        refreshJob?.cancel()
        refreshJob = teamSeasonStatsRepository.observeStats(null)
            .map<List<TeamSeasonStatsSection>, Result<List<TeamSeasonStatsSection>>> { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .onEach { result ->
                result
                    .onSuccess { statsList ->
                        getTeamUseCase.getTeam(teamId)?.let { team->
                        val league = team.leagueId
                        // sectionIndex is the position in the full list, so header and row keys
                        // stay stable when sections for other teams are skipped. A header title
                        // drops one trailing "s", so a section named "Kicks" becomes "Kick Stats".
                        val sections = statsList.mapIndexedNotNull { sectionIndex, seasonStats ->
                            val teamStats =
                                seasonStats.teamStats.firstOrNull { it.teamId == teamId } ?: return@mapIndexedNotNull null
                            // College leagues never show ranks
                            val showRanks = !League.isCollege(league) && seasonStats.hasRanks
                            // The config index is used as the position in the stats, ranks and
                            // opponent lists. An excluded config still uses up its index, so
                            // config 2 always reads stats[2].
                            val statRows = seasonStats.teamStatsConfig.mapIndexedNotNull { index, config ->
                                if (config.excluded) return@mapIndexedNotNull null
                                // If stats is shorter than the config list, the trailing configs
                                // produce no rows.
                                val value = teamStats.stats.getOrNull(index) ?: return@mapIndexedNotNull null
                                TeamStatsRowState(
                                    key = "row-$sectionIndex-$index",
                                    label = config.label,
                                    secondaryLabel = config.secondary,
                                    value = value,
                                    rank = if (showRanks) teamStats.ranks?.getOrNull(index)?.toRankText() else null,
                                    opponentValue = teamStats.opponentStats?.getOrNull(index),
                                    opponentRank = if (showRanks) teamStats.opponentRanks?.getOrNull(index)?.toRankText() else null,
                                )
                            }
                            // A section with no rows is dropped, so no header is shown without
                            // rows.
                            if (statRows.isEmpty()) return@mapIndexedNotNull null
                            StatsSection(
                                header = TeamStatsHeaderState(
                                    key = "header-$sectionIndex",
                                    title = if (seasonStats.name.endsWith("s")) "${seasonStats.name.removeSuffix("s")} Stats" else "${seasonStats.name} Stats",
                                    teamName = if (seasonStats.hasOpponentStats) getTeamUseCase.getTeam(teamId)?.displayName() ?: "" else "",
                                ),
                                rows = statRows.toImmutableList(),
                                showRanks = showRanks,
                                hasOpponentRanks = seasonStats.hasOpponentStats,
                            )
                        }
                        // Keep the sections already shown when nothing new was loaded
                        val resolvedSections =
                            if (sections.isEmpty()) _uiState.value.sections else sections.toImmutableList()
                        // The empty-message resource is set only when nothing remains to show.
                        _uiState.value = TeamStatsTabState(
                            sections = resolvedSections,
                            emptyMessageRes = if (resolvedSections.isEmpty()) emptyMessageRes else null,
                        )
                        }
                    }
                    .onFailure {
                        Logger2.logError(this, it, null)
                        // On failure, the sections already shown are kept. Only a tab that is
                        // still empty switches to the empty message.
                        if (_uiState.value.sections.isEmpty()) {
                            _uiState.value = TeamStatsTabState(
                                sections = _uiState.value.sections,
                                emptyMessageRes = emptyMessageRes,
                            )
                        }
                        // This launch belongs to viewModelScope, not to refreshJob, so cancelling
                        // a refresh does not stop the message. The message is shown on every
                        // failure, even when sections are still visible.
                        viewModelScope.launch{
                            messaging.showErrorMessage()
                        }
                    }
            }
            .launchIn(viewModelScope)
    }
}
