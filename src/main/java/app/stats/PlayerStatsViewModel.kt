/*
 * Turns a team's per-player stat sections from the repository into table state and publishes it
 * through uiState. Loading starts whenever connectivity reports online and on resume, and stops on
 * pause. Each load cancels the previous collection held in refreshJob. Each non-null, changed
 * response is rebuilt on the injected dispatcher into header and player rows, using the team
 * lookup for headshots and the league legend. When no section has rows, an empty-team message is
 * published instead.
 */
package app.stats

import app.lifecycle.LifecycleCallbacks
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.LegendsRepository
import app.data.PlayerStatsRepository
import appinfo.AppInfo
import app.legends.legendFor
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.toHandType
import app.settings2.AppConfig
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.tablestats.Header
import app.tablestats.HorizontalScrollSectionState
import app.tablestats.PlainText
import app.tablestats.PlayerItem
import app.tablestats.PlayerLink
import app.tablestats.Row
import repository.TeamRepository
import app.ui.components.ComposeUtils.createRouteHandle
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.response.LegendKey
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlayerStatsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    private val appConfig: AppConfig,
    private val playerStatsRepository: PlayerStatsRepository,
    private val teamRepository: TeamRepository,
    private val messaging: NoInternetNotifier,
    private val appInfo: AppInfo,
    private val legendsRepository: LegendsRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), LifecycleCallbacks {
    /**
     * The team id is read once from the saved navigation route, so every load in this instance
     * targets the same team.
     */
    private val teamId = savedStateHandle.createRouteHandle(Route.Screen.Team::class, emptyMap()).id
    private val legendKey = LegendKey("ts")

    /**
     * Starts as a placeholder message until the first non-empty response replaces it.
     */
    private val statsFlow = MutableStateFlow<PlayerStatsModel>(EmptyTeamMessage(R.string.empty_string))
    val uiState: StateFlow<PlayerStatsModel> = statsFlow.asStateFlow()
    /**
     * Kept so that a new load or onPause can stop the collection already running.
     */
    private var refreshJob: Job? = null

    init {
        // Fires a fresh load each time the monitor reports being online, including the first
        // report.
        connectivityObserver.startCollecting(viewModelScope) { isOnline ->
            if (isOnline) loadStats()
        }
    }

    fun loadStats() {
        // Cancelling first keeps two collectors from writing statsFlow at the same time when loads
        // overlap.
        refreshJob?.cancel()
        // Equal consecutive responses are skipped and null responses are ignored, so the current
        // state stays as it was. flowOn places the collection and buildRows on the dispatcher.
        refreshJob = playerStatsRepository.getPlayerStats(teamId)
            .distinctUntilChanged()
            .onEach { response ->
                if (response != null) {
                    buildRows(response)
                }
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    private suspend fun buildRows(stats: PlayerStats) {
        val team = teamRepository.findTeam(teamId)
        // Indices come from withIndex before filtering, so keys keep the original section
        // position. If section 0 is empty and section 1 is not, the only key is "section-ps-1",
        // and stats.sections[index] still points at the right section.
        val sections = stats.sections.withIndex()
            .filter { it.value.stats.isNotEmpty() }
            .map { (index, section) ->
                HorizontalScrollSectionState(
                    key = "section-ps-$index",
                    header = section.headers.let { headers ->
                        Header(
                            key = "header-ps-$index",
                            labels = persistentListOf(section.label.uppercase()),
                            items = headers.toImmutableList(),
                            topHeader = null,
                        )
                    },
                    rows = stats.sections[index].stats
                        .mapNotNull { statRow ->
                            stats.roster?.getOrNull(statRow.playerIndex)?.let { player ->
                                val id = player.id
                                // A player link is made only when the app supports player details
                                // and the id is non-blank. Otherwise the row has no link.
                                val screenLink = if (appInfo.app.hasPlayerDetails && id != null && id.isNotBlank()) {
                                    PlayerScreenLink(id, teamId)
                                } else {
                                    null
                                }

                                // A Row is built only when the roster exists and has an entry at
                                // playerIndex; mapNotNull drops the rest. Extra joins the jersey
                                // and position present, for example "12 QB".
                                Row(
                                    id = screenLink?.let { PlayerLink(it) },
                                    labels = persistentListOf(
                                        PlayerItem(
                                            name = player.firstInitialLast,
                                            extra = listOfNotNull(player.jersey, player.position)
                                                .joinToString(separator = " "),
                                            headshotUrl = player.headshotUrl(team),
                                            hand = player.hand?.toHandType(),
                                            order = null,
                                            indent = false,
                                        )
                                    ),
                                    items = statRow.stats
                                        .map { PlainText(it) }
                                        .toImmutableList(),
                                    background = null,
                                )
                            }
                        }
                        .toPersistentList(),
                    showHeadshots = appConfig.showHeadshots(),
                    showLogos = appConfig.showLogos(),
                )
            }

        // Empty here means no section had any stat rows.
        if (sections.isEmpty()) {
            sendEmptyTeamMessage()
        } else {
            // Fully qualified because the imported PlayerStats is the domain response type, not
            // this screen state.
            statsFlow.value = app.stats.PlayerStats(
                sections = sections.toImmutableList(),
                legendRowState = legendsRepository.legendFor(
                    leagueId = team?.leagueId,
                    legendKey = legendKey,
                )
            )
        }
    }

    private suspend fun sendEmptyTeamMessage() {
        // The message replaces the state only while it is already a message. Stats shown earlier
        // stay visible when a later response is empty.
        if (uiState.value is EmptyTeamMessage)
            statsFlow.value = EmptyTeamMessage(R.string.game_empty_team_player_stats)
        messaging.showNoInternetIfOffline()
    }

    /**
     * Collection stops while paused and restarts through loadStats on resume.
     */
    override fun onPause() {
        refreshJob?.cancel()
    }

    override fun onResume() {
        loadStats()
    }
}
