/*
 * Builds the team player stats table and publishes it as a StateFlow of PlayerStatsUiState.
 * Loading runs on lifecycle onStart and on every connectivity emission, and stops on onStop. Each
 * load cancels the collection held in statsJob, so only one stream writes the state at a time.
 * Successful emissions become sections of header and data rows through StatsTableBuilder. Failures
 * are logged and reported through the messaging service, and they show the empty message only when
 * no rows are displayed. The start and stop refreshes only happen if this view model is added as a
 * lifecycle observer.
 */
package com.selterex.app.compose.screen.team.playerstats

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.stats.DataRow
import com.selterex.app.compose.component.stats.HeaderRow
import com.selterex.app.compose.component.stats.StatsImageCell
import com.selterex.app.compose.component.stats.StatsTableBuilder
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.ResourceProvider
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.stats.headshotUrl
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.TeamLookup
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lists.ScoreListFactory
import logging.Logger
import repositories.LeagueRepository
import repositories.PlayerStatsRepository
import tablestate.LoadingTableState

class TeamPlayerStatsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    appConfig: AppConfigProvider,
    accountStatus: AccountStatus,
    private val leagueRepository: LeagueRepository,
    private val playerStatsRepository: PlayerStatsRepository,
    private val teamLookup: TeamLookup,
    private val messaging: MessagingService,
    private val resources: ResourceProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Throws NullPointerException if the saved state has no team id, so the screen must be opened
     * with ScreenParam.TeamId set.
     */
    private val teamId: Int = savedStateHandle.get<Int>(ScreenParam.TeamId.key)!!
    /**
     * Holds the running stats collection so that a new load or onStop can cancel it.
     */
    private var statsJob: Job? = null
    /**
     * Starts with a loading table and no empty message until the first result arrives.
     */
    private val _state = MutableStateFlow(PlayerStatsUiState(LoadingTableState.create(resources), null))
    val state: StateFlow<PlayerStatsUiState> = _state.asStateFlow()

    /**
     * Evaluated once at construction, so headshot cells appear only if both conditions held when
     * the view model was created.
     */
    val showHeadshots = appConfig.headshotsEnabled && accountStatus.isSubscribed

    init {
        // This observation runs in viewModelScope, so it stops when the view model is cleared.
        connectivityObserver.observe {
            // Reload stats when network connection is (re)gained
            loadStats()
        }.launchIn(viewModelScope)
    }

    /**
     * Used by both the success and failure paths to mark an empty table.
     */
    val emptyMessageRes = R.string.game_empty_team_player_stats

    override fun onStart(owner: LifecycleOwner) {
        // Refresh stats each time visible to user
        loadStats()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Stop refreshing stats when not visible to user
        statsJob?.cancel()
    }

    /**
     * Each call restarts collection from scratch, replacing whatever stream was running before.
     */
    private fun loadStats() {
        // If the team cannot be resolved, nothing loads and any current job keeps running.
        val team = teamLookup.findTeam(teamId) ?: return
        statsJob?.cancel()
        // Wrapping values in Result and catching upstream errors turns a failure into one final
        // emission that is handled below, instead of an exception escaping launchIn.
        statsJob = playerStatsRepository.playerStats(team.id, team.leagueId)
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .onEach { result ->
                result.onSuccess { stats ->
                    val builder = StatsTableBuilder(
                        resources,
                        rowBaseHeight = com.google.android.play.core.appupdate.b_2.Y(28),
                        cellPadding = 8,
                    )
                    // Skipped sections still advance the index, so ids follow source positions;
                    // for example, the third row of section 1 gets id row-1-2.
                    for ((sectionIndex, section) in stats.sections.withIndex()) {
                        if (section.stats.isEmpty()) continue
                        builder.section {
                            builder.add(
                                HeaderRow(
                                    id = "header-$sectionIndex",
                                    label = section.label.uppercase(),
                                    scores = ScoreListFactory.create(section.headers),
                                )
                            )
                            for ((rowIndex, rowStats) in section.stats.withIndex()) {
                                // Rows are dropped when the roster is null or playerIndex is out
                                // of range, which can leave a section with only its header.
                                val player = stats.roster?.getOrNull(rowStats.playerIndex) ?: continue
                                // The sub label joins jersey and position with a space; for
                                // example, jersey 12 and position QB give "12 QB".
                                builder.add(
                                    DataRow(
                                        id = "row-$sectionIndex-$rowIndex",
                                        label = player.firstInitialLast,
                                        scores = ScoreListFactory.create(rowStats.stats),
                                        subLabel = listOf(player.jersey, player.position).joinToString(" "),
                                        imageCell = if (showHeadshots) {
                                            // Requires leagueRepository.league to be set whenever
                                            // headshots are shown, and a missing headshot URL
                                            // becomes an empty string.
                                            StatsImageCell(player.headshotUrl(leagueRepository.league!!) ?: "")
                                        } else {
                                            null
                                        },
                                    )
                                )
                            }
                        }
                    }
                    // Keep the previous table if the update has no rows to show
                    val table = builder.build().takeIf { it.rows.isNotEmpty() }
                        ?: _state.value.scrollableTableState
                    // Update UI model
                    _state.value = PlayerStatsUiState(
                        scrollableTableState = table,
                        emptyMessageRes = emptyMessageRes.takeIf { table.rows.isEmpty() },
                    )
                }.onFailure { error ->
                    Logger.d(this, error, null)
                    // State is replaced only when nothing is displayed, so a table from an earlier
                    // success stays visible after a failed refresh.
                    if (state.value.scrollableTableState.rows.isEmpty()) {
                        _state.value = PlayerStatsUiState(
                            scrollableTableState = _state.value.scrollableTableState,
                            emptyMessageRes = emptyMessageRes,
                        )
                    }
                    // The report runs in its own coroutine in viewModelScope, separate from the
                    // stats callback.
                    viewModelScope.launch {
                        messaging.reportFailure()
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
