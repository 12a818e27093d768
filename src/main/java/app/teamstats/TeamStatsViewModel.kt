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
     * Starts as a task state rather than Content, so the screen stays blank until the first load
     * emits.
     */
    private val emptyMessageState = MutableStateFlow<StatsState>(TaskState(R.string.empty_string))
    val emptyMessageFlow = emptyMessageState.asStateFlow()
    val emptyStatsMessageRes: Int = R.string.game_empty_team_stats
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id
    private var loadJob: Job? = null

    init {
        // Reloads when connectivity reports back, in addition to the loads on resume.
        connectivityObserver.startCollecting(viewModelScope) {
            loadStats()
        }
    }

    /**
     * Cancelling here stops emissions while paused; onResume starts a fresh load.
     */
    override fun onPause() {
        loadJob?.cancel()
    }

    override fun onResume() {
        loadStats()
    }

    fun loadStats() {
        // Only one load runs at a time; a new call drops the previous collection.
        loadJob?.cancel()
        // With no team found for the route id, nothing loads and the previous state stays.
        val team = teamRepository.findTeam(teamId) ?: return
        val loadFlow = teamSeasonStatsRepository.getTeamSchedule(team.leagueId, null)
            .filterNotNull()
            .mapNotNull { games ->
                val game = games.firstOrNull() ?: return@mapNotNull null
                val homeTeam = game.homeTeam
                val awayTeam = game.awayTeam
                val homeStats = homeTeam.stats.orEmpty()
                val awayStats = awayTeam.stats.orEmpty()
                // Opponent columns are turned on for every section as soon as the away team has
                // any stats.
                val hasOpponentStats = awayStats.isNotEmpty()
                val sections = buildList {
                    for (section in homeStats) {
                        val awaySection = awayStats.find { it.name == section.name }
                        // Multiline applies only to sections that also exist, by name, on the away
                        // side.
                        val multiline = hasOpponentStats && awaySection != null
                        val fields = section.fields
                        val rows = if (fields.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            // The first field of each section is indented; the key adds the index
                            // so repeated field names stay distinct.
                            fields.mapIndexed { index, field ->
                                Row(
                                    key = "${section.name}_${field.name}_$index",
                                    label = field.longName.orEmpty(),
                                    indent = index == 0,
                                    stat = field.value,
                                    statExtra = field.extra,
                                    opponentStat = null,
                                    opponentStatExtra = null
                                )
                            }
                        }
                        val awayRows =
                            if (hasOpponentStats && !awaySection?.fields.isNullOrEmpty()) {
                                awaySection!!.fields!!
                            } else {
                                emptyList()
                            }
                        val mergedRows = mutableListOf<Row>()
                        for (row in rows) {
                            // Opponent fields are matched by comparing their long name with the
                            // home row key, which is built as "section_field_index".
                            val opponentRow =
                                awayRows.find { it.longName == row.key }
                            mergedRows.add(
                                row
                                    .copy(
                                        opponentStat = opponentRow?.value,
                                        opponentStatExtra = opponentRow?.extra
                                    ).let { row ->
                                        if (opponentRow != null) {
                                            // On a match the opponent key and long name are
                                            // appended, so the key stays unique and the label
                                            // shows both names.
                                            row.copy(
                                                key = row.key + opponentRow.key,
                                                label = row.label + " " + opponentRow.longName
                                            )
                                        } else {
                                            row
                                        }
                                    }.let { row ->
                                        if (multiline && (row.stat != null || row.opponentStat != null)) {
                                            row.copy(
                                                statExtra = row.statExtra.orEmpty() + " " + row.stat,
                                                opponentStatExtra = row.opponentStatExtra + " " + row.opponentStat
                                            )
                                        } else {
                                            row
                                        }
                                    }
                            )
                        }
                        add(
                            Section(
                                header = Header(
                                    key = section.name,
                                    label = section.longName.orEmpty(),
                                    shortName = section.shortName
                                ),
                                rows = mergedRows,
                                multiline = multiline,
                                hasOpponentStats = hasOpponentStats
                            )
                        )
                    }
                }
                Content(sections = sections)
            }
        // tryEmit always succeeds on a MutableStateFlow; upstream work runs on the injected
        // dispatcher while collection stays in viewModelScope.
        loadJob = loadFlow.onEach { emptyMessageState.tryEmit(it) }
            .flowOn(globalScope)
            .launchIn(viewModelScope)
    }
}
