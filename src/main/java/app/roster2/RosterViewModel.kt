/*
 * Turns a stream of player stats for one team into the roster screen state published through
 * state. The network monitor's callback and onResume both call startCollecting, which cancels any
 * earlier job before it launches a new collection; onPause cancels that job. Each non-null stats
 * emission goes through buildRoster, which replaces the whole state. An error in the stream keeps
 * the current rows and sets the empty-roster message instead.
 */
package app.roster2

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.PlayerStatsRepository
import repository.TeamRepository
import app.functions.createRouteHandle
import app.lifecycle.LifecycleCallbacks
import app.scoreboard.model.toHandType
import app.settings2.AppConfig
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.player.lastFirst
import com.selterex.domain.model.stats.RosterPlayer
import com.selterex.domain.model.stats.showInRoster
import com.selterex.domain.model.stats.season.PlayerStats
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class RosterViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    private val appConfig: AppConfig,
    private val playerStatsRepository: PlayerStatsRepository,
    private val teamRepository: TeamRepository,
    private val messaging: NoInternetNotifier,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), LifecycleCallbacks {

    /**
     * The team id comes from the route arguments; an empty map is passed as the default.
     */
    private val teamId = savedStateHandle.createRouteHandle<Route.Screen.Team>(emptyMap()).id

    private val stateFlow = MutableStateFlow(
        RosterState(
            rows = persistentListOf(),
            showHeadshots = false,
            emptyState = null
        )
    )
    val state = stateFlow.asStateFlow()

    @get:StringRes
    val emptyMessageRes: Int
        get() = R.string.team_empty_roster

    /**
     * The running stats collection; it is kept so that it can be cancelled before a restart or on
     * pause.
     */
    private var job: Job? = null

    init {
        with(connectivityObserver) {
            startCollecting(viewModelScope) { this@RosterViewModel.startCollecting() }
        }
    }

    /**
     * Players are sorted by lastFirst, and those failing showInRoster are skipped. Headshot URLs
     * are built only when the config enables headshots. Every call sets emptyState to null, which
     * clears an earlier error message.
     */
    suspend fun buildRoster(playerStats: PlayerStats) {
        val hasHeadshots = appConfig.showHeadshots()
        val team = teamRepository.findTeam(teamId)
        var hasPlayerIds = false
        val list = mutableListOf<Row>()
        for (rosterPlayer in (playerStats.roster ?: emptyList<RosterPlayer>()).sortedBy { it.lastFirst }) {
            if (!rosterPlayer.showInRoster) continue
            // showHeadshots becomes true only if at least one shown player has an id and headshots
            // are enabled. For example, with headshots on but every id null, the URLs are still
            // filled in but showHeadshots stays false.
            if (!hasPlayerIds && rosterPlayer.id != null) hasPlayerIds = true
            list.add(
                Row(
                    playerName = rosterPlayer.lastFirst,
                    position = rosterPlayer.position,
                    jersey = rosterPlayer.jersey,
                    hand = rosterPlayer.hand?.toHandType(),
                    headshotUrl = if (hasHeadshots) {
                        rosterPlayer.headshotUrl(team = team)
                    } else null
                )
            )
        }
        // An empty result keeps the rows shown before
        stateFlow.value = RosterState(
            rows = if (list.isEmpty()) {
                state.value.rows
            } else {
                list.toImmutableList()
            },
            showHeadshots = hasPlayerIds && hasHeadshots,
            emptyState = null
        )
    }

    private fun startCollecting() {
        // Cancelling first means that an onResume followed by a connectivity callback leaves only
        // one collection running.
        job?.cancel()
        // catch also sees exceptions thrown by buildRoster inside onEach. After it runs, the flow
        // completes, so updates stop until startCollecting is called again. flowOn moves all of
        // these upstream steps onto dispatcher.
        job = playerStatsRepository.getPlayerStats(teamId)
            .filterNotNull()
            .onEach { buildRoster(it) }
            .catch { stateFlow.update { current -> current.withEmptyState(emptyMessageRes) } }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * Only collection stops here; the last state stays in place.
     */
    override fun onPause() {
        job?.cancel()
    }

    override fun onResume() {
        startCollecting()
    }
}
