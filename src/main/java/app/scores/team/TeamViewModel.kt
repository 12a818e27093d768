/*
 * Builds the header state for a team screen and keeps it current, exposed as a read-only StateFlow
 * of TeamState. The constructor reads the team id and starting tab from the navigation route and
 * builds a first TopBarState synchronously from the team, record, alarm and favorite stores. It
 * then starts coroutines that call refreshState, which recomputes the header fields and copies
 * them into the existing state. Changes to alarms, favorites, teams or team records trigger a
 * rebuild after 100 ms of quiet, and refreshSignal is debounced by 700 ms.
 */
package app.scores.team

import app.ads.AnalyticsDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.lifecycle.VisibilityObserver
import com.moloco.sdk.internal.publisher.d0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.isCollege
import com.selterex.domain.model.app.isMLB
import com.selterex.domain.model.app.isNFL
import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import com.selterex.domain.model.team.TeamTab
import com.selterex.domain.model.team.isBaseball
import com.selterex.domain.model.team.isCollege
import com.selterex.domain.model.team.isHockey
import com.selterex.domain.model.team.isWNBA
import com.selterex.domain.model.team.lastRecordGames
import app.settings2.AppConfig
import app.settings2.FavoriteTeamsProvider
import app.settings2.ResourceProvider
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import defaults.SportFormatter
import favorites.isFavorite
import format.getOrdinal
import appinfo.AppInfo
import analytics.events.Event
import inject.Provider
import com.selterex.domain.model.app.AppLeague
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.scoreboard.model.toTeamDisplayOptions
import repository.AlarmRepository
import repository.ConferenceRepository
import app.data.DivisionRepository
import repository.TeamRepository
import repository.RosterRepository
import app.state.ApparelState
import app.state.TicketState
import teams.headerBackground
import teams.logo
import teams.seasonId
import app.schedule.items.AlarmState
import app.schedule.items.TeamFavoriteState
import topbar.TopBarState
import app.schedule.items.toKeyState

/**
 * appInfo must be an AppInfo at runtime, because init casts it and throws ClassCastException for
 * any other Event.
 */
@OptIn(FlowPreview::class)
class TeamViewModel(
    savedStateHandle: SavedStateHandle, appInfo: Event, private val themeProvider: ThemeProvider,
    private val alarmRepository: AlarmRepository, private val resources: ResourceProvider,
    private val appConfig: AppConfig, private val teamFavoritesProvider: FavoriteTeamsProvider,
    private val teamRepository: TeamRepository, private val divisionRepository: DivisionRepository,
    private val conferenceRepository: ConferenceRepository, private val teamResources: TeamLogoResolver,
    private val tracker: AnalyticsDispatcher,
    private val rosterRepository: Provider<*>, dispatcher: CoroutineDispatcher,
) : VisibilityObserver() {
    /**
     * Not assigned during construction, so reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTab: TeamTab
    private val teamId: Int
    private val tab: TeamTab
    /**
     * Decides the Roster tab label: DepthChart for the CFB and CBB apps, Roster for every other
     * app.
     */
    private var rosterMode: RosterMode
    /**
     * Every TeamTab entry in declaration order; both the state's tab list and buildTabItems follow
     * this order.
     */
    private val tabs: List<TeamTab> by lazy { TeamTab.entries.toList() }
    /**
     * The initial null still passes through the 700 ms debounce, so one refresh runs after start;
     * as a StateFlow it emits again only when its value actually changes.
     */
    private val refreshSignal = MutableStateFlow<Unit?>(null)
    private val uiState: MutableStateFlow<TeamState>
    val uiStateReadOnly: StateFlow<TeamState>

    init {
        // The team id and initial tab come from the decoded route and stay fixed for the life of
        // the ViewModel.
        val route = savedStateHandle.toRoute<Route.Screen.Team>()
        teamId = route.id
        tab = route.tab
        val app = (appInfo as AppInfo).app
        rosterMode = when (app) {
            App.CFB, App.CBB -> RosterMode.DepthChart
            else -> RosterMode.Roster
        }
        // The theme is read once, into the initial TopBarState; refreshState does not touch it, so
        // the header keeps the theme seen at construction.
        val theme = lazy { themeProvider.theme }

        val seasonId = getSeasonId()
        // If the team is not in the repository yet, the header falls back to the app's default
        // background.
        val background = getTeam()?.headerBackground()
            ?: SportFormatter.defaultHeaderBackground(appConfig.app, teamRepository)
        val teamName = getTeam()?.toTeamDisplayOptions(appConfig, showLocation = true)
        val rank = getTeamRecord()?.rank?.toInt()?.toString()
        val seed = getTeamRecord()?.seed?.toInt()?.toString()
        val teamLogo = getTeam()?.logo(teamResources, true)
        val tabItems = buildTabItems()
        val record = getRecordLabel()
        val ticket = getTeam()?.let { TicketState(d0_2.L(it), EventScreen.Team) }
        val apparel = getTeam()?.let { ApparelState(d0_2.z(it), EventScreen.Team) }
        // Null when the team is missing or has no alarmKey; otherwise enabled reports whether
        // alarmRepository already holds an alarm for that key.
        val alarm = getTeam()?.alarmKey?.let { key ->
            val enabled = alarmRepository.hasAlarm(key)
            AlarmState(key.toKeyState(), enabled)
        }
        val favorite = getTeam()?.let { team ->
            val id = team.id
            TeamFavoriteState(teamFavoritesProvider.isFavorite(getTeam()), id, EventScreen.Team)
        }
        // Passing this::onToggleTopBarCollapse lets the header flip its own collapsed flag through
        // setTopBarCollapsed.
        val topBar = TopBarState(
            seasonId, background, teamLogo, teamName, rank, seed, record, false, null, tabItems, theme.value,
            ticket, apparel, alarm, favorite, {}, this::onToggleTopBarCollapse
        )
        // The state is complete before any coroutine runs, so collectors see a filled header at
        // once; the subtitle is absent here because buildSubtitle is suspend and cannot be called
        // from init.
        uiState = MutableStateFlow(TeamState(topBar, tabs.toImmutableList(), tab, getSeasonId()))
        uiStateReadOnly = uiState.asStateFlow()

        // MLB and NFL apps get an extra refresh on the injected dispatcher.
        if (app.isMLB || app.isNFL) {
            viewModelScope.launch(dispatcher) {
                refreshState()
            }
        }

        // Rebuild the header whenever alarms, favorites, teams or team records change.
        merge(alarmRepository.alarms, teamFavoritesProvider.settings, teamRepository.teams, teamResources.teamRecords)
            .map { getTeam() }
            .debounce(100L)
            .onEach { refreshState() }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
        // Runs on viewModelScope's own main dispatcher rather than the injected one, and fills in
        // the subtitle shortly after construction.
        viewModelScope.launch {
            refreshState()
        }
        refreshSignal.debounce(700L)
            .onEach { refreshState() }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * Recomputes every data-driven header field from the current repositories and copies them over
     * the existing state. Fields it does not set, such as collapsed, the theme, the tab list and
     * the selected tab, keep their current values.
     */
    private suspend fun refreshState() {
        val state = uiStateReadOnly.value
        val topBar = uiStateReadOnly.value.topBar
        val teamName = getTeam()?.toTeamDisplayOptions(appConfig, showLocation = true)
        val rank = getTeamRecord()?.rank?.toInt()?.toString()
        val seed = getTeamRecord()?.seed?.toInt()?.toString()
        val teamLogo = getTeam()?.logo(teamResources, true)
        val record = getRecordLabel()
        val tabItems = buildTabItems()
        val subtitle = buildSubtitle()

        val seasonId = getSeasonId()
        val background = getTeam()?.headerBackground()
            ?: SportFormatter.defaultHeaderBackground(appConfig.app, teamRepository)
        val ticket = getTeam()?.let { TicketState(d0_2.L(it), EventScreen.Team) }
        val apparel = getTeam()?.let { ApparelState(d0_2.z(it), EventScreen.Team) }
        val alarm = getTeam()?.alarmKey?.let { key ->
            val enabled = alarmRepository.hasAlarm(key)
            AlarmState(key.toKeyState(), enabled)
        }
        val favorite = getTeam()?.let { team ->
            val id = team.id
            TeamFavoriteState(teamFavoritesProvider.isFavorite(getTeam()), id, EventScreen.Team)
        }
        // As in the initial state, seed is rebuilt from the current team record.
        uiState.value = state.copy(
            topBar = topBar.copy(
                seasonId = seasonId, background = background, logo = teamLogo, teamName = teamName, rank = rank,
                seed = seed,
                recordLabel = record, subtitle = subtitle, tabs = tabItems, ticket = ticket, apparel = apparel,
                alarm = alarm, favorite = favorite
            )
        )
    }

    override fun onHidden(owner: LifecycleOwner) {

    }

    override fun onVisible(owner: LifecycleOwner) {

    }

    /**
     * The when is used as an expression over an enum, so adding a TeamTab entry without a label
     * branch fails to compile.
     */
    fun buildTabItems(): ImmutableList<TeamTabItem> = tabs.map { tab ->
        val label = when (tab) {
            TeamTab.Schedule -> {
                resources.getString(R.string.team_tab_schedule)
            }

            TeamTab.Standings -> {
                resources.getString(R.string.team_tab_standings)
            }

            TeamTab.Stats -> {
                resources.getString(R.string.team_tab_stats)
            }

            TeamTab.PlayerStats -> {
                resources.getString(R.string.team_tab_player_stats)
            }

            TeamTab.News -> {
                resources.getString(R.string.team_tab_news)
            }

            // The same tab gets the depth chart label or the roster label, depending on rosterMode
            // chosen at construction.
            TeamTab.Roster -> {
                when (rosterMode) {
                    RosterMode.Roster -> resources.getString(R.string.team_tab_roster)
                    RosterMode.DepthChart -> resources.getString(R.string.team_tab_depth_chart)
                }
            }
        }
        TeamTabItem(label, tab)
    }.toImmutableList()

    /**
     * Looked up again on every call, so each getter reflects the repository's latest data; null
     * makes most header fields null.
     */
    fun getTeam(): Team? = teamRepository.findTeam(teamId)
    /**
     * A team that is not found falls back to the app's default season id.
     */
    fun getSeasonId(): Long = getTeam()?.seasonId() ?: SportFormatter.defaultSeasonId(
        appConfig.app, teamRepository
    )

    /**
     * Reads a snapshot of the records map keyed by team id; null when no record has arrived for
     * this team.
     */
    fun getTeamRecord(): TeamRecord? = teamResources.teamRecords.value[teamId]
    /**
     * Builds the plain display name, with no location, and prefixes it with a truncated rank for
     * college teams; for example, rank 5.0 and name "Tigers" give "5 Tigers".
     */
    fun getRecordLabel(): String {
        var displayName = getTeam()?.toTeamDisplayOptions(appConfig)?.displayName(false) ?: ""
        // College teams are prefixed with their ranking.
        if (getTeam().isCollege) {
            val rank = getTeamRecord()?.rank
            if (rank != null) {
                displayName = "${rank.toInt()} $displayName"
            }
        }
        return displayName
    }

    /**
     * Copies the state and changes only the collapsed flag, so header data written by refreshState
     * is kept.
     */
    fun setTopBarCollapsed(collapsed: Boolean) {
        uiState.value = uiState.value.copy(topBar = uiStateReadOnly.value.topBar.copy(collapsed = collapsed))
    }

    private fun onToggleTopBarCollapse() {
        setTopBarCollapsed(!uiStateReadOnly.value.topBar.collapsed)
    }

    /**
     * Returns up to three lines: the record, the recent-games record, and the conference or
     * division standing. It returns an empty string when there is no team. A blank record appends
     * nothing, and a "0-0" or "0-0-0" record stops after the record itself. For example, record
     * "8-3" with 11 games played, lastRecordGames 10 and lastRecord "7-3" adds the line "7-3 Last
     * 10" before the standing line.
     */
    suspend fun buildSubtitle(): String {
        val team = getTeam() ?: return ""
        return buildString {
            append("")
            if (getTeamRecord()?.record.isNullOrBlank().not()) {
                append(getTeamRecord()?.record)
                if (getTeamRecord()?.record != "0-0" && getTeamRecord()?.record != "0-0-0") {
                    val last = team.lastRecordGames
                    val gpAll = getTeamRecord()?.gamesPlayed ?: 0
                    if (gpAll > last) {
                        getTeamRecord()?.lastRecord?.let { lastRecord ->
                            append("\n$lastRecord Last $last")
                        }
                    }
                    if (team.isCollege || team.isWNBA) {
                        // College and WNBA teams show their conference rank. A missing rank or
                        // conference id ends the text early with what has already been appended,
                        // and college conferences whose name starts with "independent" get no
                        // standing line.
                        val rank = getTeamRecord()?.rankConference ?: return@buildString
                        val conf = conferenceRepository.findConference(
                            team.conferenceId?.toInt() ?: return@buildString
                        )
                        if (conf != null) {
                            val isIndependent =
                                AppLeague.from(conf.leagueId).isCollege && conf.name.lowercase().startsWith("independent")
                            if (!isIndependent) {
                                append("\n${rank.toInt().getOrdinal()} ${conf.shortName}")
                            }
                        }
                    } else {
                        // Other teams show their division rank. Baseball and hockey use the
                        // division's short name and all other sports use its full name; a missing
                        // rank or division id ends the text early.
                        val rank = getTeamRecord()?.rankDivision ?: return@buildString
                        val div = divisionRepository.findDivision(
                            team.divisionId?.toInt() ?: return@buildString
                        )
                        if (div != null) {
                            append(
                                "\n${rank.toInt().getOrdinal()} ${
                                    if (team.isBaseball || team.isHockey) div.shortName else div.name
                                }"
                            )
                        }
                    }
                }
            }
        }
    }
}
