/*
 * Loads stat leaders for the app's first league and turns them into tabbed lists that the screen
 * reads from playerLeaders. Each load fetches either player or team data, optionally narrowed to
 * one college division, and builds per-stat headers, up to five ranked rows and an optional
 * footer. teamLeaders holds the top bar state: the player/team button bar, a refreshing flag, and
 * division options for college football. Loads start on creation, on every connected signal and on
 * every resume. Each new load cancels the previous one through loadJob, and onPause cancels it as
 * well.
 */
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
import com.selterex.domain.model.stats.season.statLeadersConfig

import app.ads.AnalyticsDispatcher
import analytics.events.Event
import analytics.events.StatLeaders as StatLeadersEvent
import appinfo.AppInfoImpl
import app.settings2.AppConfig
import app.settings2.NetworkMonitor
import app.settings2.ResourceProvider
import app.settings2.TeamLogoResolver
import repository.TeamRepository
import app.scoreboard.model.PlayerScreenLink
import app.format.fullDisplayName
import app.schedule.LeaderFilter
import app.schedule.LeaderType
import app.format.logoRes
import app.lifecycle.LifecycleCallbacks
import app.data.PlayerStatLeadersRepository
import app.data.TeamScheduleRepository
import app.schedule.items.StatLeadersState as TopBarState
import ui.buttonbar.ThemedButtonBarState

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import app.schedule.items.UiDialogOption
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * appInfo is declared as Event but is cast to AppInfoImpl while the class is built, so any other
 * implementation throws ClassCastException at construction.
 */
internal class StatLeadersViewModel(
    connectivityObserver: NetworkMonitor,
    private val tracker: AnalyticsDispatcher,
    private val appInfo: Event,
    private val playerStatLeadersRepository: PlayerStatLeadersRepository,
    private val teamSeasonStatsRepository: TeamScheduleRepository,
    private val teamRepository: TeamRepository,
    private val resources: ResourceProvider,
    private val appConfig: AppConfig,
    private val teamResources: TeamLogoResolver,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), LifecycleCallbacks {

    private val app = (appInfo as AppInfoImpl).app
    /**
     * Only the first league is ever loaded, and first() throws NoSuchElementException if the app
     * has no leagues.
     */
    private val leagueId = app.leagues.first().id

    /**
     * Number of rows shown per stat before a footer is added.
     */
    private val previewLimit = 5
    /**
     * Holds the current repository collection so that a new refresh or onPause can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Holds the empty_string message as a placeholder until the first publishState call replaces
     * it.
     */
    private val mutablePlayerLeaders =
        MutableStateFlow<LeaderSection>(MessageValue(R.string.empty_string))
    internal val playerLeaders = mutablePlayerLeaders.asStateFlow()

    /**
     * Starts with no tab labels and index 0 until settingFourteenFlow first emits. Division
     * options exist only for college football, with one option per LeaderFilter entry that uses
     * the entry name as both of its values.
     */
    private val mutableTeamLeaders = MutableStateFlow(
        TopBarState(
            themedButtonBarState = ThemedButtonBarState(persistentListOf(), 0),
            refreshing = false,
            subDivisionOptions = if (app.isCFB) LeaderFilter.entries.map { UiDialogOption(it.name, it.name) } else null
        )
    )
    internal val teamLeaders = mutableTeamLeaders.asStateFlow()
    /**
     * Records which leader type was last published from data. A later empty result keeps the old
     * tabs only if it is for this same type.
     */
    private var selectedTab: LeaderType? = null

    init {
        // Starts the first load right away, without waiting for a connectivity or resume signal.
        viewModelScope.launch {
            refreshLeaders()
        }

        // Each connected emission reloads. Because refreshLeaders cancels the previous job, only
        // the newest collection keeps updating the state.
        connectivityObserver.startCollecting(viewModelScope) { connected ->
            if (connected) refreshLeaders()
        }

        appConfig
            .settingFourteenFlow
            .onEach {
                // The emitted value itself is ignored; buildTabs reads the current filter and type
                // from appConfig on every emission.
                mutableTeamLeaders.value = mutableTeamLeaders.value.copy(themedButtonBarState = buildTabs())
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /* ------------------------------------------------------------------ */
    /* internals                                                          */
    /* ------------------------------------------------------------------ */

    private suspend fun refreshLeaders() {
        // The division filter narrows college leaders; the first entry means all divisions.
        val filter = when (appConfig.statLeadersFilter().filter) {
            // A null division is passed to the repositories, so they apply no division filter.
            LeaderFilter.All -> null
            LeaderFilter.FBS -> CollegeDivision.FBS
            LeaderFilter.FCS -> CollegeDivision.FCS
        }

        // Marks the bar as refreshing before the new job starts; each pipeline's onCompletion
        // clears the flag.
        mutableTeamLeaders.value = mutableTeamLeaders.value.copy(refreshing = true)
        // Cancels the old collection so two repository streams never write playerLeaders at the
        // same time.
        loadJob?.cancel()
        // The leader type is read from settings at refresh time, so changing the type only takes
        // effect on the next refresh.
        loadJob = when (appConfig.statLeadersFilter().type) {
            // Null emissions are dropped and equal consecutive results skip a rebuild. An
            // exception publishes the no-connection message for players. onCompletion runs on
            // normal end, on error and on cancellation. flowOn moves every operator above it onto
            // the dispatcher.
            LeaderType.Player -> playerStatLeadersRepository
                .loadLeaders(leagueId, filter)
                .filterNotNull()
                .distinctUntilChanged()
                .onEach { buildPlayerLeaders(it) }
                .catch { publishState(null, LeaderType.Player, true) }
                .onCompletion { mutableTeamLeaders.value = mutableTeamLeaders.value.copy(refreshing = false) }
                .flowOn(dispatcher)
                .launchIn(viewModelScope)
            // Same pipeline as the player branch, fed by team season sections and ending in
            // buildTeamLeaders.
            LeaderType.Team -> teamSeasonStatsRepository
                .getTeamSchedule(leagueId, filter)
                .filterNotNull()
                .distinctUntilChanged()
                .onEach { buildTeamLeaders(it) }
                .catch { publishState(null, LeaderType.Team, true) }
                .onCompletion { mutableTeamLeaders.value = mutableTeamLeaders.value.copy(refreshing = false) }
                .flowOn(dispatcher)
                .launchIn(viewModelScope)
        }
    }


    /**
     * Builds one LeaderTab per player section and publishes them, or falls back to older tabs or
     * an empty message.
     */
    private suspend fun buildPlayerLeaders(
        sections: PlayerStatLeaders
    ) {
        val limit = previewLimit
        // The headshot setting is read once per build and applied to every row.
        val headshot = appConfig.showHeadshots()

        // A section with a blank label gets the tab title "Player".
        val sections = sections.sections.mapIndexed { i, s ->
            val label = s.label.takeIf { it.isNotBlank() } ?: "Player"
            val showLogo = appConfig.showLogos()

            // For each stat the list gets a large header, a column header, the previewed rows and
            // an optional footer. Keys include the section and stat indexes, so they stay unique
            // across the whole list.
            val items = buildList {
                s.stats.forEachIndexed { sIndex, stat ->
                    add(BigHeader(
                        key = "big-header-$i-$sIndex",
                        label = stat.label,
                        condition = stat.condition
                    ))
                    add(PlayerEntry(
                        key = "header-$i-$sIndex",
                        statLabel = stat.abbreviation
                    ))
                    // Only the first five players are shown. For example, a stat with 23 players
                    // shows 5 rows and adds a footer whose formatted text carries 23, while a stat
                    // with 5 or fewer players gets no footer.
                    addAll(
                        stat.players.take(limit).mapIndexed { pl, ath ->
                            val team = teamRepository.find(id = ath.teamId)
                            // The key for section 1, stat 2, third row is "player-1-2-2". Only the
                            // first shown row is spotlighted, whatever its rank value. In extra,
                            // null jersey or position values are dropped, so a jersey of 12 and a
                            // position of QB give "12 QB".
                            PlayerDetail(
                                key = "player-$i-$sIndex-$pl",
                                rank = ath.rank,
                                label = ath.fullName,
                                stat = ath.stat,
                                extra = listOf(ath.jersey, ath.position).filterNotNull().joinToString(" "),
                                teamShortName = team?.shortName ?: "",
                                teamName = team?.fullDisplayName() ?: "",
                                spotlight = pl == 0,
                                teamLogo = team?.logoRes(teamResources, false),
                                headshotUrl = if (headshot) ath.headshotUrl(team) else null,
                                playerLink = ath.takeIf {
                                    // A player link is built only when the app supports player
                                    // details, the player id is not blank and the team was found.
                                    app.hasPlayerDetails
                                }?.let {
                                    val id = it.id
                                    val teamId = team?.id
                                    if (id.isNullOrBlank() || teamId == null) null
                                    else PlayerScreenLink(
                                        playerId = id,
                                        teamId = teamId
                                    )
                                },
                                teamId = team?.id
                            )
                        }
                    )
                    // View all summary row when more exist than previewed.
                    if (stat.players.size > limit) add(
                        Footer("footer-$i-$sIndex", resources.getFormattedString(R.string.stat_leaders_view_top,  stat.players.size), i, sIndex)
                    )
                }
            }
            // Each tab also stores the current logo and headshot settings, so the view can tell
            // how the rows were built.
            LeaderTab(
                label = label,
                state = StatLeadersState(
                    items = items.toImmutableList(),
                    showingLogos = showLogo,
                    showingHeadshots = headshot
                )
            )
        }
        // With no sections, the tabs already in playerLeaders are reused only if the last
        // published type was Player. Otherwise an empty list leads publishState to show the
        // empty-player message.
        val finalSections = sections.takeIf { sections.isNotEmpty() }
            ?: if (selectedTab != LeaderType.Player) emptyList()
            else (playerLeaders.value as? StatLeaders)?.tabs.orEmpty()


        publishState(finalSections, LeaderType.Player, false)
        // The type is recorded after publishing, so the fallback above always compares against the
        // previous build.
        selectedTab = LeaderType.Player
    }

    /**
     * Builds team tabs from season sections. Each section's leader config gives the stats, and
     * each team's ranks and stats lists are read by the same position.
     */
    private suspend fun buildTeamLeaders(
        stats: List<TeamSeasonStatsSection>
    )  {
        val limit = previewLimit
        val headshot = appConfig.showHeadshots()

        val sections = stats.mapIndexed { i, s ->
            val config = s.statLeadersConfig
            // A section with a blank name gets the tab title "Team".
            val label = s.name.takeIf { it.isNotBlank() } ?: "Team"
            val showLogo = appConfig.showLogos()

            val items = buildList {
                // sIndex indexes each team's ranks and stats lists, so the config order must match
                // those lists. Excluded entries are skipped but still use up an index, which keeps
                // the later positions aligned.
                config.forEachIndexed { sIndex, stat ->
                    if (stat.excluded) return@forEachIndexed
                    // Team headers never carry a condition.
                    add(BigHeader(
                        key = "team-big-header-$i-$sIndex",
                        label = stat.label,
                        condition = null
                    ))
                    add(TeamEntry(
                        key = "team-header-$i-$sIndex",
                        statLabel = stat.abbreviation
                    ))

                    addAll(
                        s.teamStats.sortedWith(compareBy(nullsLast()) { it.ranks?.getOrNull(sIndex) }).take(limit).mapIndexed { pl, ath ->
                            val team = teamRepository.find(id = ath.teamId)
                            // A missing rank shows as "-" and a missing stat shows as an empty
                            // string. Both label and teamName use the team's full display name.
                            TeamDetail(
                                key = "team-row-$i-$sIndex-$pl",
                                rank = ath.ranks?.getOrNull(sIndex)?.toString() ?: "-",
                                label = team?.fullDisplayName()
                                    ?: "",
                                stat = ath.stats.getOrNull(sIndex) ?: "",
                                teamShortName = team?.shortName ?: "",
                                teamName = team?.fullDisplayName() ?: "",
                                spotlight = pl == 0,
                                teamLogo = team?.logoRes(teamResources, false),
                                teamId = team?.id
                            )
                        }
                    )
                    // View all summary row when more exist than previewed.
                    if (s.teamStats.size > limit) add(
                        Footer("team-footer-$i-$sIndex", resources.getString(R.string.stat_leaders_view_all), i, sIndex)
                    )
                }
            }
            LeaderTab(
                label = label,
                state = StatLeadersState(
                    items = items.toImmutableList(),
                    showingLogos = showLogo,
                    showingHeadshots = headshot
                )
            )
        }

        // Same fallback as the player build: with no sections, the tabs in playerLeaders are kept
        // only if the last published type was Team.
        val finalSections = sections.takeIf { sections.isNotEmpty() }
            ?: if (selectedTab != LeaderType.Team) emptyList()
            else (playerLeaders.value as? StatLeaders)?.tabs.orEmpty()


        publishState(finalSections, LeaderType.Team, false)
        selectedTab = LeaderType.Team
    }

    /* ------------------------------------------------------------------ */
    /* helpers                                                            */
    /* ------------------------------------------------------------------ */

    private suspend fun buildTabs(): ThemedButtonBarState {
        // Picks the label set for the current division filter, with one label per LeaderType in
        // enum order.
        val tabs = when (appConfig.statLeadersFilter().filter) {
            LeaderFilter.All -> LeaderType.entries.map {
                when (it) {
                    LeaderType.Player -> resources.getString(R.string.stat_leaders_tab_player)
                    LeaderType.Team -> resources.getString(R.string.stat_leaders_tab_team)
                }
            }
            LeaderFilter.FBS -> LeaderType.entries.map {
                when (it) {
                    LeaderType.Player -> resources.getString(R.string.stat_leaders_tab_player_fbs)
                    LeaderType.Team -> resources.getString(R.string.stat_leaders_tab_team_fbs)
                }
            }
            LeaderFilter.FCS -> LeaderType.entries.map {
                when (it) {
                    LeaderType.Player -> resources.getString(R.string.stat_leaders_tab_player_fcs)
                    LeaderType.Team -> resources.getString(R.string.stat_leaders_tab_team_fcs)
                }
            }
        }.toImmutableList()
        val entries = LeaderType.entries
        // The selected index is the current type's position in the same enum order, so it points
        // at the matching label.
        val index = entries.indexOf(appConfig.statLeadersFilter().type)

        return ThemedButtonBarState(tabs, selectedIndex = index)
    }

    /**
     * Publishes tabs when the list is non-empty. A null or empty list becomes a message chosen by
     * leader type and by filterVisible.
     */
    private fun publishState(
        sections: List<LeaderTab>?,
        tab: LeaderType,
        filterVisible: Boolean
    ) {
        mutablePlayerLeaders.value = if (sections?.isNotEmpty() == true) {
            StatLeaders(sections.toImmutableList())
        } else {
            // filterVisible is true only from a pipeline's catch block, so a team stream that
            // throws shows stat_leaders_team_empty_no_connection. A successful empty team result
            // shows stat_leaders_team_empty.
            val emptyMessage = when {
                tab == LeaderType.Player -> {
                    if (filterVisible) R.string.stat_leaders_player_empty_no_connection
                    else R.string.stat_leaders_player_empty
                }
                else -> {
                    if (filterVisible) R.string.stat_leaders_team_empty_no_connection
                    else R.string.stat_leaders_team_empty
                }
            }

            MessageValue(emptyMessage)
        }
    }

    override fun onPause() {
        // Stops collecting while paused; the cancelled pipeline's onCompletion still clears the
        // refreshing flag.
        loadJob?.cancel()
    }

    override fun onResume() {
        // Every resume reloads, on top of the load started in init, and logs a screen view each
        // time.
        viewModelScope.launch { refreshLeaders() }
        tracker.trackScreenView(StatLeadersEvent.INSTANCE)
    }


}
