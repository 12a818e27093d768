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

import app.scoreboard.model.DefaultNameConfig
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.displayName
import app.scoreboard.model.teamName

import app.schedule.Filter
import app.schedule.StatsType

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

import pq.CoroutineDispatcherHolder
import pq.CoroutineScope2
import pq.launch

import kotlinx.coroutines.flow.MutableStateFlow
import app.coroutines2.ReadOnlyStateFlow
import app.coroutines2.catch
import app.coroutines2.filterNotNull
import app.coroutines2.flowOn
import app.coroutines2.launchIn
import app.coroutines2.onEach

import jg.locationName
import jg.teamLogo
import repository.TeamRepository
import app.lifecycle.LifecycleCallbacks
import nq.ItemListDefaults
import app.ui.components.toRoute
import ob.toImmutable
import analytics.events.AppInfo
import app.ads.AnalyticsDispatcher

class StatLeadersViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    private val appInfo: AppInfo,
    private val tracker: AnalyticsDispatcher,
    private val playerStatLeadersRepository: PlayerStatLeadersRepository,
    private val teamSeasonStatsRepository: TeamScheduleRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: AppConfig,
    private val messaging: NoInternetNotifier,
    private val teamResources: TeamLogoResolver,
    private val dispatcher: CoroutineScope2
) : ViewModel(), LifecycleCallbacks {
    /**
     * Only the first league of the app is used; first() throws if the app has no leagues.
     */
    private val leagueId: Int = appInfo.app.leagues.first().id

    private var loadJob: CoroutineDispatcherHolder? = null

    private val tabIndex: Int

    private val sectionIndex: Int

    init {
        // tabIndex and sectionIndex are read once from the navigation arguments and stay fixed for
        // the life of this model.
        val details = savedStateHandle.toRoute<Route.Screen.StatLeadersDetails>()
        tabIndex = details.tabIndex
        sectionIndex = details.sectionIndex
    }

    private val mutableState =
        MutableStateFlow(
            StatLeadersDetailState(
                sectionTitle = "",
                items = ItemListDefaults.EMPTY,
                showPremiumLabels = false,
                showPhotos = false,
                errorMessage = null
            )
        )
    val state = ReadOnlyStateFlow(mutableState)

    init {
        // Loading is driven by connectivity, so regaining a connection triggers loadLeaders again.
        connectivityObserver.startCollecting(viewModelScope) { loadLeaders() }
    }

    private fun setEmptyState(playerMode: Boolean) {
        // The empty message is only applied when nothing has been shown yet; a failure after a
        // successful load leaves the existing rows visible.
        if (state.value.items.isEmpty()) {
            mutableState.value =
                StatLeadersDetailState.withEmptyState(
                    state = state.value,
                    emptyMessageRes =
                        if (playerMode) R.string.stat_leaders_player_empty
                        else R.string.stat_leaders_team_empty
                )
        }
    }

    private suspend fun loadPlayers(response: PlayerStatLeaders) {
        val tabIndex = tabIndex
        val showLogos = appConfig.awaitShowLogos()

        val items =
            buildList {
                // Both indices come from the route; if either is out of range, getOrNull yields
                // null and no rows are added, which leaves the earlier items in place.
                response
                    .sections
                    .getOrNull(tabIndex)
                    ?.stats
                    ?.getOrNull(sectionIndex)
                    ?.let { leaders ->
                        add(
                            BigHeader(
                                header = "big-header",
                                title = leaders.label,
                                subTitle = leaders.condition
                            )
                        )
                        add(PlayerEntry(header = "header", stat = leaders.abbreviation))
                        leaders.players.forEachIndexed { index, leader ->
                            val team = teamRepository.findTeam(leader.teamId)
                            val playerId = leader.id
                            add(
                                PlayerDetail(
                                    key = "player-$index",
                                    rank = leader.rank,
                                    displayName = leader.fullName,
                                    stat = leader.stat,
                                    details = listOfNotNull(leader.jersey, leader.position).joinToString(" "),
                                    location = team?.locationName() ?: "",
                                    teamName = team?.teamName(DefaultNameConfig)?.format(false) ?: "",
                                    logoUrl = team?.teamLogo(teamResources, false),
                                    badge = index == 0,
                                    photo = if (showLogos) leader.headshotUrl(team) else null,
                                    playerLink =
                                        if (
                                            !appInfo.app.hasPlayerDetails ||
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

        mutableState.value =
            StatLeadersDetailState(
                sectionTitle = response.sections.getOrNull(tabIndex)?.label ?: "",
                items = (if (items.isEmpty()) state.value.items else items).toImmutable(),
                showPremiumLabels = appConfig.isPremium(),
                showPhotos = showLogos,
                errorMessage = null,
            )
    }

    private suspend fun loadTeams(response: List<TeamSeasonStatsSection>) {
        val showLogos = appConfig.awaitShowLogos()
        val section = response.getOrNull(tabIndex)
        val config: TeamSeasonStatsConfig? =
            section?.statLeadersConfig?.getOrNull(sectionIndex)
        // Teams ordered by their rank in the selected stat
        val stats =
            section?.teamStats?.sortedWith { first, second ->
                compareValues(first.ranks?.getOrNull(sectionIndex), second.ranks?.getOrNull(sectionIndex))
            }

        val items =
            buildList {
                if (stats != null) {
                    add(BigHeader(header = "big-header", title = (config?.label ?: ""), subTitle = null))
                    add(TeamEntry(header = "header", stat = (config?.abbreviation ?: "")))

                    stats.forEachIndexed { index, stat ->
                        val team = teamRepository.findTeam(stat.teamId)
                        add(
                            TeamDetail(
                                key = "player-$index",
                                rank = stat.ranks?.getOrNull(sectionIndex)?.toString() ?: "-",
                                displayName =
                                    team
                                        ?.displayName(
                                            config = appConfig,
                                            addPrimaryRecord = false,
                                            applyNameRules = true
                                        )
                                        ?.format(index == 0) ?: "",
                                value = stat.stats.getOrNull(sectionIndex) ?: "",
                                location = team?.locationName() ?: "",
                                name = team?.teamName(DefaultNameConfig)?.format(false) ?: "",
                                badge = index == 0,
                                logoUrl = team?.teamLogo(teamResources, false),
                                teamId = team?.id
                            )
                        )
                    }
                }
            }

        mutableState.value =
            StatLeadersDetailState(
                sectionTitle = (section?.name).takeIf { it?.isNotBlank() != false } ?: "Team",
                items = (if (items.isEmpty()) state.value.items else items).toImmutable(),
                showPremiumLabels = appConfig.isPremium(),
                showPhotos = showLogos,
                errorMessage = null,
            )
    }

    private suspend fun loadLeaders() {
        // Filter.ALL maps to no division, so the repository is asked for every division.
        val filter =
            when (appConfig.awaitFilter().filter) {
                Filter.ALL -> null
                Filter.FBS -> CollegeDivision.FBS
                Filter.FCS -> CollegeDivision.FCS
            }
        // Cancelling the previous collection first keeps a single active flow, so a filter or
        // connectivity change cannot let an older stream overwrite newer results.
        loadJob?.cancel()
        loadJob =
            when (appConfig.awaitFilter().type) {
                StatsType.PLAYER ->
                    playerStatLeadersRepository
                        .loadLeaders(leagueId, filter)
                        .filterNotNull()
                        .onEach { loadPlayers(it) }
                        .catch { setEmptyState(true) }
                        .flowOn(dispatcher)
                        .launchIn(viewModelScope)
                StatsType.TEAM ->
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
     * Collection stops while paused; onResume starts a new load, and loadLeaders cancels any job
     * that is still running.
     */
    override fun onPause() {
        loadJob?.cancel()
    }

    override fun onResume() {
        viewModelScope.launch { loadLeaders() }
    }
}
