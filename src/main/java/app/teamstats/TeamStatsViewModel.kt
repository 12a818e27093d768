/*
 * Turns the league's season stats into table sections for one team and publishes them as
 * StatsState for the stats screen. loadStats finds the team by the id in the navigation route and
 * collects the league's stats flow. For each section it keeps this team's row, builds a Row for
 * each config entry that has a value, and wraps the non-empty sections in Content. Every call
 * cancels the previous collection first, so only one load runs at a time. Connectivity callbacks
 * and onResume start loads, and onPause stops them. The state changes only when a non-empty
 * Content is built.
 */
package app.teamstats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.data.TeamScheduleRepository
import repository.TeamRepository
import app.lifecycle.LifecycleCallbacks
import com.selterex.domain.model.stats.season.hasOpponentStats
import com.selterex.domain.model.stats.season.hasRanks
import com.selterex.domain.model.stats.season.teamRow
import com.selterex.domain.model.stats.season.teamStatsConfig
import com.selterex.domain.model.team.isCollege
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class TeamStatsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    private val teamSeasonStatsRepository: TeamScheduleRepository,
    private val teamRepository: TeamRepository,
    private val messaging: NoInternetNotifier,
    private val globalScope: CoroutineDispatcher
) : ViewModel(),
    LifecycleCallbacks {
    /**
     * Starts as a TaskState, which the screen draws as nothing.
     */
    private val emptyMessageState = MutableStateFlow<StatsState>(TaskState(R.string.empty_string))
    val emptyMessageFlow = emptyMessageState.asStateFlow()
    val emptyStatsMessageRes: Int = R.string.game_empty_team_stats
    /**
     * The team id comes from the Team route that the screen was opened with.
     */
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id
    /**
     * The running collection, replaced by each loadStats call and cancelled on pause.
     */
    private var loadJob: Job? = null

    init {
        // Each connectivity callback from the monitor starts a fresh load.
        connectivityObserver.startCollecting(viewModelScope) {
            loadStats()
        }
    }

    /**
     * Stops collecting while paused; the last published state stays as it was.
     */
    override fun onPause() {
        loadJob?.cancel()
    }

    override fun onResume() {
        loadStats()
    }

    fun loadStats() {
        // Cancelling first keeps an earlier collection from overwriting the state of the new one.
        loadJob?.cancel()
        // For an unknown team no load starts, and the earlier job is already cancelled.
        val team = teamRepository.findTeam(teamId) ?: return
        // Null emissions are dropped before any mapping.
        val loadFlow = teamSeasonStatsRepository.getTeamSchedule(team.leagueId, null)
            .filterNotNull()
            .mapNotNull { statsList ->
                // The sections come for the whole league: each one keeps this team's row, its
                // stats matched to the section's team-stats config by position.
                val sections = statsList.mapIndexedNotNull { sectionIndex, seasonStats ->
                    val teamStats = seasonStats.teamRow(teamId) ?: return@mapIndexedNotNull null
                    // College teams never show ranks.
                    val showRanks = !team.isCollege() && seasonStats.hasRanks
                    val hasOpponentStats = seasonStats.hasOpponentStats
                    // Config entries, values, ranks and opponent values line up by index, so entry
                    // 3 reads stats[3], ranks[3] and opponentStats[3]. A missing rank or opponent
                    // value leaves only that cell null.
                    val rows = seasonStats.teamStatsConfig.mapIndexedNotNull { index, config ->
                        if (config.excluded) return@mapIndexedNotNull null
                        // A config entry with no value at its index drops the row.
                        val value = teamStats.stats.getOrNull(index) ?: return@mapIndexedNotNull null
                        // Keys such as row-2-3 combine the section index and the config index, so
                        // they are unique within the list.
                        Row(
                            key = "row-$sectionIndex-$index",
                            label = config.label,
                            indent = config.secondary,
                            stat = value,
                            statExtra = if (showRanks) teamStats.ranks?.getOrNull(index)?.toRankText() else null,
                            opponentStat = teamStats.opponentStats?.getOrNull(index),
                            opponentStatExtra = if (showRanks) teamStats.opponentRanks?.getOrNull(index)?.toRankText() else null
                        )
                    }
                    // A section whose stats are all excluded or missing shows no header.
                    if (rows.isEmpty()) return@mapIndexedNotNull null
                    // One trailing s is dropped, so "Kicks" becomes "Kick Stats" and "Defense"
                    // becomes "Defense Stats". shortName is empty when there is no opponent
                    // column.
                    Section(
                        header = Header(
                            key = "header-$sectionIndex",
                            label = if (seasonStats.name.endsWith("s")) "${seasonStats.name.removeSuffix("s")} Stats" else "${seasonStats.name} Stats",
                            shortName = if (hasOpponentStats) team.shortName else ""
                        ),
                        rows = rows,
                        // A rank under each value makes the rows two lines high.
                        multiline = showRanks,
                        hasOpponentStats = hasOpponentStats
                    )
                }
                // Nothing for this team leaves the state as it is.
                if (sections.isEmpty()) null else Content(sections = sections)
            }
        // tryEmit on a MutableStateFlow always succeeds. flowOn runs the upstream fetch and
        // mapping on the given dispatcher, while collection stays in viewModelScope and ends with
        // it.
        loadJob = loadFlow.onEach { emptyMessageState.tryEmit(it) }
            .flowOn(globalScope)
            .launchIn(viewModelScope)
    }
}
