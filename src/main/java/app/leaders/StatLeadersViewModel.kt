package app.leaders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.app.isCFB
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.player.fullName
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.stats.season.getStatLeadersConfig

import app.ads.AnalyticsDispatcher
import appinfo.AppInfo
import config.AppConfig
import app.settings2.NetworkMonitor
import config.ResourceProvider
import config.TeamResources
import content.getItemsOrEmpty
import repository.TeamRepository
import app.scoreboard.model.PlayerScreenLink
import display.ShortNameStyle
import display.getDisplayName
import display.getName
import app.schedule.StatLeadersFilter
import app.lifecycle.LifecycleCallbacks
import app.data.PlayerStatLeadersRepository
import repository.TeamSeasonStatsRepository
import state.StatLeadersState
import ui.buttonbar.ThemedButtonBarState
import teams.getAbbreviation
import teams.getLogo

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class StatLeadersViewModel(
    connectivityObserver: NetworkMonitor,
    private val tracker: AnalyticsDispatcher,
    private val appInfo: AppInfo,
    private val playerStatLeadersRepository: PlayerStatLeadersRepository,
    private val teamSeasonStatsRepository: TeamSeasonStatsRepository,
    private val teamRepository: TeamRepository,
    private val resources: ResourceProvider,
    private val appConfig: AppConfig,
    private val teamResources: TeamResources,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), LifecycleCallbacks {

    private val leagueId = appInfo.app.leagues.first().id

    private val previewLimit = 5
    private var loadJob: Job? = null

    private val mutablePlayerLeaders =
        MutableStateFlow<ContentState<LeaderSection>>(ContentState.Empty(R.string.empty_string))
    internal val playerLeaders = mutablePlayerLeaders.asStateFlow()

    private val mutableTeamLeaders = MutableStateFlow(
        StatLeadersState(
            itemState = ThemedButtonBarState(persistentListOf(), 0),
            footerVisible = false,
            filterIndex = if (appInfo.app.isCFB) TeamDivisionFilter.FBS else null
        )
    )
    internal val teamLeaders = mutableTeamLeaders.asStateFlow()
    private var selectedTab: StatLeadersFilter? = null

    init {
        viewModelScope.launch {
            refreshLeaders()
        }

        // Every transition to connected reloads, which also cancels and replaces any running load.
        connectivityObserver.startCollecting(viewModelScope) { connected ->
            if (connected) refreshLeaders()
        }

        appConfig
            .changes
            .onEach {
                // Tab labels depend on the division and selected type, so they are rebuilt on
                // every config change.
                mutableTeamLeaders.value = mutableTeamLeaders.value.copy(itemState = buildTabs())
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /* ------------------------------------------------------------------ */
    /* internals                                                          */
    /* ------------------------------------------------------------------ */

    private suspend fun refreshLeaders() {
        // The division filter narrows college leaders; the first entry means all divisions.
        val filter = when (appConfig.currentFilter().division) {
            // All maps to null, meaning no division restriction is sent to the repositories.
            TeamDivisionFilter.All -> null
            TeamDivisionFilter.FBS -> CollegeDivision.FBS
            TeamDivisionFilter.FCS -> CollegeDivision.FCS
        }

        mutableTeamLeaders.value = mutableTeamLeaders.value.copy(footerVisible = true)
        // Cancel before launching so only one repository flow writes into mutablePlayerLeaders;
        // without it a slower flow for the previous tab or division could overwrite the newer
        // result.
        loadJob?.cancel()
        loadJob = when (appConfig.currentFilter().type) {
            StatLeadersFilter.Player -> playerStatLeadersRepository
                .getLeaders(appInfo.app.leagues.first().id, filter)
                .distinctUntilChanged()
                .onEach { buildPlayerLeaders(it) }
                .catch { publishState(null, StatLeadersFilter.Player, true) }
                .flowOn(dispatcher)
                .launchIn(viewModelScope)
            StatLeadersFilter.Team -> teamSeasonStatsRepository
                .getStats(leagueId, filter)
                .distinctUntilChanged()
                .onEach { buildTeamLeaders(it) }
                .catch { publishState(null, StatLeadersFilter.Team, true) }
                .flowOn(dispatcher)
                .launchIn(viewModelScope)
        }
    }


    private suspend fun buildPlayerLeaders(
        sections: PlayerStatLeaders
    ) {
        val limit = previewLimit
        val headshot = appConfig.headshots()

        val sections = sections.sections.mapIndexed { i, s ->
            val label = s.label.takeIf { it.isNotBlank() } ?: "Player"
            val showLogo = appConfig.showLogos()

            val items = buildList {
                s.stats.forEachIndexed { sIndex, stat ->
                    add(BigHeader(
                        key = "big-header-$i-$sIndex",
                        label = stat.label,
                        condition = stat.condition
                    ))
                    add(MessageValue(
                        key = "header-$i-$sIndex",
                        value = stat.abbreviation
                    ))
                    addAll(
                        stat.players.take(limit).mapIndexed { pl, ath ->
                            val team = teamRepository.find(id = ath.teamId)
                            PlayerDetail(
                                key = "player-$i-$sIndex-$pl",
                                rank = ath.rank,
                                name = ath.fullName,
                                value = ath.stat,
                                jersey = listOf(ath.jersey, ath.position).filterNotNull().joinToString(" "),
                                teamAbbr = team?.getAbbreviation(6) ?: "",
                                number = team?.getName(ShortNameStyle)?.text(false) ?: "",
                                showRankNumber = pl == 0,
                                logo = team?.getLogo(teamResources, false),
                                headshotUrl = if (headshot) ath.headshotUrl(team) else null,
                                screenLink = ath.takeIf {
                                    // Player links exist only when the app supports player details
                                    // and both the player id and the resolved team id are present.
                                    appInfo.app.hasPlayerDetails
                                }?.let {
                                    val id = it.id
                                    val teamId = team?.id
                                    if (id.isNullOrBlank() || teamId == null) null
                                    else PlayerScreenLink(
                                        id = id,
                                        teamId = teamId
                                    )
                                },
                                teamId = team?.id
                            )
                        }
                    )
                    // View all summary row when more exist than previewed.
                    if (stat.players.size > limit) add(
                        Footer(i, sIndex, "footer-$i-$sIndex", resources.getFormattedString(R.string.stat_leaders_view_top,  stat.players.size))
                    )
                }
            }
            LeaderSection(
                label = label,
                items = StatLeaders(
                    items = items.toImmutableList(),
                    showLogo = showLogo,
                    headshots = headshot
                )
            )
        }
        // An empty rebuild keeps the last published sections only if the previous build was also
        // Player, so a transient empty emission does not blank the list, while switching from Team
        // to an empty Player result shows the empty message.
        val finalSections = sections.takeIf { sections.isNotEmpty() }
            ?: if (selectedTab != StatLeadersFilter.Player) emptyList()
            else playerLeaders.value.getItemsOrEmpty()


        publishState(finalSections, StatLeadersFilter.Player, false)
        // Recorded after publishing so the empty-result rule above compares against the previous
        // build.
        selectedTab = StatLeadersFilter.Player
    }

    private suspend fun buildTeamLeaders(
        stats: List<TeamSeasonStatsSection>
    )  {
        val limit = previewLimit
        val headshot = appConfig.headshots()

        val sections = stats.mapIndexed { i, s ->
            val config = s.getStatLeadersConfig()
            val label = s.name.takeIf { it.isNotBlank() } ?: "Team"
            val showLogo = appConfig.showLogos()

            val items = buildList {
                config.forEachIndexed { sIndex, stat ->
                    if (stat.excluded) return@forEachIndexed
                    add(BigHeader(
                        key = "team-big-header-$i-$sIndex",
                        label = stat.label,
                        condition = null
                    ))
                    add(TeamStatHeader(
                        key = "team-header-$i-$sIndex",
                        value = stat.abbreviation
                    ))

                    addAll(
                        s.teamStats.sortedBy { it.ranks?.getOrNull(sIndex) }.take(limit).mapIndexed { pl, ath ->
                            val team = teamRepository.find(id = ath.teamId)
                            TeamDetail(
                                key = "team-row-$i-$sIndex-$pl",
                                rankText = ath.ranks?.getOrNull(sIndex)?.toString() ?: "-",
                                teamName = team?.getDisplayName(appConfig, false, true, 10)
                                    ?.text(pl == 0)
                                    ?: "",
                                value = ath.stats.getOrNull(sIndex) ?: "",
                                teamAbbr = team?.getAbbreviation(6) ?: "",
                                number = team?.getName(ShortNameStyle)?.text(false) ?: "",
                                showRankNumber = pl == 0,
                                logo = team?.getLogo(teamResources, false),
                                teamId = team?.id
                            )
                        }
                    )
                    // View all summary row when more exist than previewed.
                    if (s.teamStats.size > limit) add(
                        Footer(i, sIndex, "team-footer-$i-$sIndex", resources.getString(R.string.stat_leaders_view_all))
                    )
                }
            }
            LeaderSection(
                label = label,
                items = StatLeaders(
                    items = items.toImmutableList(),
                    showLogo = showLogo,
                    headshots = headshot
                )
            )
        }

        // Same rule for Team: an empty result reuses what is currently published only when Team
        // was the last built tab; otherwise the empty message replaces it.
        val finalSections = sections.takeIf { sections.isNotEmpty() }
            ?: if (selectedTab != StatLeadersFilter.Team) emptyList()
            else playerLeaders.value.getItemsOrEmpty()


        publishState(finalSections, StatLeadersFilter.Team, false)
        selectedTab = StatLeadersFilter.Team
    }

    /* ------------------------------------------------------------------ */
    /* helpers                                                            */
    /* ------------------------------------------------------------------ */

    private suspend fun buildTabs(): ThemedButtonBarState {
        val tabs = when (appConfig.currentFilter().division) {
            TeamDivisionFilter.All -> StatLeadersFilter.entries.map {
                when (it) {
                    StatLeadersFilter.Player -> resources.getString(R.string.stat_leaders_tab_player)
                    StatLeadersFilter.Team -> resources.getString(R.string.stat_leaders_tab_team)
                }
            }
            TeamDivisionFilter.FBS -> StatLeadersFilter.entries.map {
                when (it) {
                    StatLeadersFilter.Player -> resources.getString(R.string.stat_leaders_tab_player_fbs)
                    StatLeadersFilter.Team -> resources.getString(R.string.stat_leaders_tab_team_fbs)
                }
            }
            TeamDivisionFilter.FCS -> StatLeadersFilter.entries.map {
                when (it) {
                    StatLeadersFilter.Player -> resources.getString(R.string.stat_leaders_tab_player_fcs)
                    StatLeadersFilter.Team -> resources.getString(R.string.stat_leaders_tab_team_fcs)
                }
            }
        }.toImmutableList()
        val entries = StatLeadersFilter.entries
        // The selected index follows the position of the current type in
        // StatLeadersFilter.entries, matching the order of the labels built above.
        val index = entries.indexOf(appConfig.currentFilter().type)

        return ThemedButtonBarState(tabs, selectedIndex = index)
    }

    private fun publishState(
        sections: List<LeaderSection>?,
        tab: StatLeadersFilter,
        filterVisible: Boolean
    ) {
        // Null and empty lists both fall through to the empty state, so the UI never receives an
        // Items state with zero sections.
        mutablePlayerLeaders.value = if (sections?.isNotEmpty() == true) {
            ContentState.Items(sections.toImmutableList())
        } else {
            val emptyMessage = when {
                tab == StatLeadersFilter.Player -> {
                    // filterVisible true means the load failed, selecting the no-connection
                    // wording instead of the plain empty wording.
                    if (filterVisible) R.string.stat_leaders_player_empty_no_connection
                    else R.string.stat_leaders_player_empty
                }
                else -> {
                    if (filterVisible) R.string.stat_leaders_team_empty_no_connection
                    else R.string.stat_leaders_team_empty
                }
            }

            ContentState.Empty(emptyMessage)
        }
    }

    override fun onPause() {
        // Pausing stops the active collection; onResume starts a fresh one through refreshLeaders.
        loadJob?.cancel()
    }

    override fun onResume() {
        viewModelScope.launch { refreshLeaders() }
    }


}
