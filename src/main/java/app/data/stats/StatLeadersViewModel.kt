/*
 * Builds the list behind a stat leaders detail screen, showing either player leaders or team
 * rankings for one stat picked by the route's tab and section indexes. loadLeaders reads the saved
 * leader filter and type, then collects either the player or the team repository flow. Each
 * emitted value goes through loadPlayers or loadTeams, which turn it into header rows plus one row
 * per leader and publish a new StatLeadersDetailState. Only one collection runs at a time, held in
 * loadJob: it is replaced on each reload and cancelled in onPause. onResume starts it again, and a
 * network callback registered at construction can also start it.
 */
package app.data.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.player.fullName
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import com.selterex.domain.model.stats.season.TeamSeasonStatsConfig
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.stats.season.statLeadersConfig

import app.scoreboard.model.PlayerScreenLink
import app.format.fullDisplayName

import app.schedule.LeaderFilter
import app.schedule.LeaderType

import app.settings2.AppConfig
import app.settings2.NoInternetNotifier
import app.settings2.TeamLogoResolver
import app.settings2.NetworkMonitor

import app.leaders.PlayerDetail
import app.leaders.BigHeader
import app.leaders.PlayerEntry
import app.leaders.TeamEntry
import app.leaders.TeamDetail

import app.data.PlayerStatLeadersRepository
import app.data.TeamScheduleRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.format.logoRes
import repository.TeamRepository
import app.lifecycle.LifecycleCallbacks
import androidx.navigation.toRoute
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import analytics.events.Event
import analytics.events.StatLeaderDetails
import appinfo.AppInfoImpl
import app.ads.AnalyticsDispatcher

/**
 * Lifecycle driven: onResume loads and logs a screen view, onPause stops collection; leagueId
 * requires the app to have at least one league, since first() throws on an empty list.
 */
class StatLeadersViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    private val appInfo: Event,
    private val tracker: AnalyticsDispatcher,
    private val playerStatLeadersRepository: PlayerStatLeadersRepository,
    private val teamSeasonStatsRepository: TeamScheduleRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: AppConfig,
    private val messaging: NoInternetNotifier,
    private val teamResources: TeamLogoResolver,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), LifecycleCallbacks {
    private val leagueId: Int = (appInfo as AppInfoImpl).app.leagues.first().id

    /**
     * Current repository collection; kept so a reload or pause can cancel it before another
     * starts.
     */
    private var loadJob: Job? = null

    private val tabIndex: Int

    private val sectionIndex: Int

    /**
     * Tab index picks the section and section index picks the stat within it; both are fixed for
     * the lifetime of this instance.
     */
    init {
        val details = savedStateHandle.toRoute<Route.Screen.StatLeadersDetails>()
        tabIndex = details.tabIndex
        sectionIndex = details.sectionIndex
    }

    private val mutableState =
        MutableStateFlow(
            StatLeadersDetailState(
                topBarTitle = "",
                items = persistentListOf(),
                showLogos = false,
                showHeadshots = false,
                emptyState = null
            )
        )
    val state = mutableState.asStateFlow()

    /**
     * Kept after mutableState because init blocks and property initializers run in declaration
     * order, so the state flow exists before the callback can run loadLeaders.
     */
    init {
        connectivityObserver.startCollecting(viewModelScope) { loadLeaders() }
    }

    /**
     * Called from the flows' catch; it only sets an empty message when nothing is shown yet, so a
     * failed refresh keeps rows loaded earlier.
     */
    fun setEmptyState(playerMode: Boolean) {
        if (state.value.items.isEmpty()) {
            mutableState.value =
                state.value.withEmptyState(
                    if (playerMode) R.string.stat_leaders_player_empty
                    else R.string.stat_leaders_team_empty
                )
        }
    }

    /**
     * With tabIndex 1 and sectionIndex 2 this reads sections[1].stats[2]; if either index is out
     * of range, no rows are built and the previous rows stay on screen.
     */
    private suspend fun loadPlayers(response: PlayerStatLeaders) {
        val tabIndex = tabIndex
        val showLogos = appConfig.showLogos()
        val showHeadshots = appConfig.showHeadshots()

        val items =
            buildList {
                response
                    .sections
                    .getOrNull(tabIndex)
                    ?.stats
                    ?.getOrNull(sectionIndex)
                    ?.let { leaders ->
                        add(
                            BigHeader(
                                key = "big-header",
                                label = leaders.label,
                                condition = leaders.condition
                            )
                        )
                        add(PlayerEntry(key = "header", statLabel = leaders.abbreviation))
                        // The first player is the spotlight row, and row keys are positional, so
                        // "player-0" is always the top of the current list.
                        leaders.players.forEachIndexed { index, leader ->
                            val team = teamRepository.findTeam(leader.teamId)
                            val playerId = leader.id
                            // Extra joins the non-null jersey and position, so "12" and "QB" give
                            // "12 QB" and a missing jersey gives "QB"; a link is only made when
                            // the app has player details, the id is not blank and the team
                            // resolves.
                            add(
                                PlayerDetail(
                                    key = "player-$index",
                                    rank = leader.rank,
                                    label = leader.fullName,
                                    stat = leader.stat,
                                    extra = listOfNotNull(leader.jersey, leader.position).joinToString(" "),
                                    teamShortName = team?.shortName ?: "",
                                    teamName = team?.fullDisplayName() ?: "",
                                    teamLogo = team?.logoRes(teamResources, false),
                                    spotlight = index == 0,
                                    headshotUrl = if (showHeadshots) leader.headshotUrl(team) else null,
                                    playerLink =
                                        if (
                                            !(appInfo as AppInfoImpl).app.hasPlayerDetails ||
                                                playerId.isNullOrBlank() ||
                                                team?.id == null
                                        )
                                            null
                                        else
                                            PlayerScreenLink(
                                                playerId = playerId,
                                                teamId = team.id
                                            ),
                                    teamId = team?.id
                                )
                            )
                        }
                    }
            }

        // An empty build keeps the old items instead of clearing them, and any empty message is
        // cleared because a response arrived.
        mutableState.value =
            StatLeadersDetailState(
                topBarTitle = response.sections.getOrNull(tabIndex)?.label ?: "",
                items = (if (items.isEmpty()) state.value.items else items).toImmutableList(),
                showLogos = showLogos,
                showHeadshots = showHeadshots,
                emptyState = null,
            )
    }

    /**
     * Rows follow each team's rank for the section index, so ranks 3, none and 1 display in the
     * order 1, 3, then the unranked team shown as "-".
     */
    private suspend fun loadTeams(response: List<TeamSeasonStatsSection>) {
        val showLogos = appConfig.showLogos()
        val section = response.getOrNull(tabIndex)
        val config: TeamSeasonStatsConfig? =
            section?.statLeadersConfig?.getOrNull(sectionIndex)
        // Teams ordered by their rank in the selected stat, teams without one last
        val stats =
            section?.teamStats?.sortedWith { first, second ->
                nullsLast<Int>().compare(first.ranks?.getOrNull(sectionIndex), second.ranks?.getOrNull(sectionIndex))
            }

        val items =
            buildList {
                if (stats != null) {
                    // Header rows are added whenever the section has team stats, even when the
                    // config for the section index is missing and the labels fall back to "".
                    add(BigHeader(key = "big-header", label = (config?.label ?: ""), condition = null))
                    add(TeamEntry(key = "header", statLabel = (config?.abbreviation ?: "")))

                    // Team rows reuse the "player-" key prefix and mark the best-ranked team as
                    // the spotlight.
                    stats.forEachIndexed { index, stat ->
                        val team = teamRepository.findTeam(stat.teamId)
                        add(
                            TeamDetail(
                                key = "player-$index",
                                rank = stat.ranks?.getOrNull(sectionIndex)?.toString() ?: "-",
                                label =
                                    team
                                        ?.fullDisplayName() ?: "",
                                stat = stat.stats.getOrNull(sectionIndex) ?: "",
                                teamShortName = team?.shortName ?: "",
                                teamName = team?.fullDisplayName() ?: "",
                                spotlight = index == 0,
                                teamLogo = team?.logoRes(teamResources, false),
                                teamId = team?.id
                            )
                        )
                    }
                }
            }

        // The title is the section name unless that name is null or blank, in which case it is
        // "Team"; headshots are never shown for teams.
        mutableState.value =
            StatLeadersDetailState(
                topBarTitle = (section?.name).takeIf { it?.isNotBlank() != false } ?: "Team",
                items = (if (items.isEmpty()) state.value.items else items).toImmutableList(),
                showLogos = showLogos,
                showHeadshots = false,
                emptyState = null,
            )
    }

    /**
     * Maps the saved filter to a college division, with All meaning no division filter, and picks
     * the repository by the saved leader type.
     */
    private suspend fun loadLeaders() {
        val filter =
            when (appConfig.statLeadersFilter().filter) {
                LeaderFilter.All -> null
                LeaderFilter.FBS -> CollegeDivision.FBS
                LeaderFilter.FCS -> CollegeDivision.FCS
            }
        // Cancelling first means two overlapping collections never write the state at the same
        // time.
        loadJob?.cancel()
        loadJob =
            when (appConfig.statLeadersFilter().type) {
                // Null emissions are dropped, errors end the flow and show the player empty
                // message, and flowOn moves the upstream operators, including row building, onto
                // the injected dispatcher.
                LeaderType.Player ->
                    playerStatLeadersRepository
                        .loadLeaders(leagueId, filter)
                        .filterNotNull()
                        .onEach { loadPlayers(it) }
                        .catch { setEmptyState(true) }
                        .flowOn(dispatcher)
                        .launchIn(viewModelScope)
                // Same pipeline for team stats, with the team empty message on failure.
                LeaderType.Team ->
                    teamSeasonStatsRepository
                        .getTeamSchedule(leagueId, filter)
                        .filterNotNull()
                        .onEach { loadTeams(it) }
                        .catch { setEmptyState(false) }
                        .flowOn(dispatcher)
                        .launchIn(viewModelScope)
            }
    }

    /**
     * Stops updates while the screen is not visible; previously built rows stay in the state.
     */
    override fun onPause() {
        loadJob?.cancel()
    }

    /**
     * Reloads on every resume because onPause cancelled the collection, then records which tab and
     * section were viewed.
     */
    override fun onResume() {
        viewModelScope.launch { loadLeaders() }
        tracker.trackScreenView(StatLeaderDetails(tabIndex, sectionIndex))
    }
}
