/*
 * Builds and holds the state of a team screen for a team id and optional starting tab read from
 * the SavedStateHandle. The team is looked up again from the teams use case on every access. Its
 * league decides, lazily, the tab list, the tab titles and the pager model when uiState is first
 * built. Property initializers run in declaration order, so uiState exists before init wraps it in
 * a MutableStateFlow. After that, every change replaces the whole TeamScreenState with a copy of
 * the current TeamUiState, driven by app notifications, scroll offsets and the callbacks stored in
 * uiState.
 */
package com.selterex.app.compose.screen.team

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.f0
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.pager.PagerModel
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.compose.screen.team.depthchart.TeamDepthChart
import com.selterex.app.compose.screen.team.news.TeamNews
import com.selterex.app.compose.screen.team.playerstats.TeamPlayerStats
import com.selterex.app.compose.screen.team.roster.TeamRoster
import com.selterex.app.compose.screen.team.schedule.TeamSchedule
import com.selterex.app.compose.screen.team.standings.TeamStandings
import com.selterex.app.compose.screen.team.stats.TeamStats
import com.selterex.app.model.teamName
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.SystemBarsColorsProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.app.provider.ThemeProvider
import com.selterex.domain.model.alarm.getAlarmKey
import com.selterex.domain.model.league.League
import com.selterex.domain.model.settings.AppNotification
import com.selterex.domain.model.team.Team
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.AppNotifications
import com.selterex.domain.usecase.EventTracker
import com.selterex.domain.usecase.FavoriteTeamUseCase
import com.selterex.domain.usecase.TeamsUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.DivisionRepository
import teaminfo.logo
import teaminfo.secondaryName
import teamrecords.gamesPlayed
import teamrecords.lastRecord
import teamrecords.ranking
import teamrecords.recordText
import uistate.AlarmState
import uistate.FavoriteStatus
import uistate.TeamUiState
import uistate.toAlarmStateKey

class TeamViewModel(
    savedStateHandle: SavedStateHandle,
    appNotifications: AppNotifications,
    themeProvider: ThemeProvider,
    private val alarmRepository: AlarmRepository,
    private val resources: ResourceProvider,
    private val preferences: AppConfigProvider,
    private val favoriteUseCase: FavoriteTeamUseCase,
    private val teamRepository: TeamsUseCase,
    private val divisionRepository: DivisionRepository,
    private val conferenceRepository: ConferenceRepository,
    private val eventTracker: EventTracker,
    private val teamCacheProvider: TeamCacheProvider,
    private val systemBarsColorsProvider: SystemBarsColorsProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Assigned in init rather than here, because it wraps uiState, which is built by the
     * initializers that follow.
     */
    private val mutableState: MutableStateFlow<TeamScreenState>

    /**
     * May be null; getTeam then passes null to findTeam, and every team-dependent value below
     * falls back to null, an empty string or no tracking.
     */
    private val teamId: Int? = savedStateHandle[ScreenParam.TeamId.key]

    /**
     * A missing key or one that matches no TeamTab entry leaves tab null, which the pager treats
     * as the first page.
     */
    private val tab = savedStateHandle.get<String>(ScreenParam.TeamTab.key).let { key ->
        TeamTab.entries.find { it.key == key }
    }

    val pagerState: PagerModel by lazy {
        // Picks the starting page: a null tab stays null through takeIf, and a tab absent from
        // teamTabs gives -1, which takeIf drops; both end at 0. For example, an NFL team opened on
        // News starts at index 2.
        PagerModel(teamTabs.size, tab?.let { teamTabs.indexOf(it) }
            .takeIf { it != -1 } ?: 0)
    }

    /**
     * The first matching branch wins, so a league that passes an earlier check never reaches the
     * college branch below.
     */
    private val teamTabs: List<TeamTab> by lazy {
        when {
            League.isWCBB(getTeam()?.leagueId) -> {
                listOf(
                    TeamTab.Schedule,
                    TeamTab.Stats,
                    TeamTab.Standings,
                )
            }

            League.isWNBA(getTeam()?.leagueId) -> {
                listOf(
                    TeamTab.Schedule,
                    TeamTab.News,
                    TeamTab.Stats,
                    TeamTab.PlayerStats,
                    TeamTab.Standings,
                )
            }

            League.isNFL(getTeam()?.leagueId) -> {
                listOf(
                    TeamTab.Schedule,
                    TeamTab.DepthChart,
                    TeamTab.News,
                    TeamTab.Stats,
                    TeamTab.PlayerStats,
                    TeamTab.Standings,
                )
            }

            // A college team loses the News tab unless its id is listed in availableNewsTeamIds
            // from the app config; a listed team falls through to the full list in else.
            League.isCollege(getTeam()?.leagueId) && !preferences.config().availableNewsTeamIds.orEmpty()
                .contains(teamId) -> {
                listOf(
                    TeamTab.Schedule,
                    TeamTab.Stats,
                    TeamTab.PlayerStats,
                    TeamTab.Standings,
                    TeamTab.Roster,
                )
            }

            else -> {
                listOf(
                    TeamTab.Schedule,
                    TeamTab.News,
                    TeamTab.Stats,
                    TeamTab.PlayerStats,
                    TeamTab.Standings,
                    TeamTab.Roster,
                )
            }
        }
    }

    /**
     * The when over TeamTab is exhaustive, so adding an enum entry fails to compile until it gets
     * a title string here and a page in pageForTab.
     */
    private val tabs: ImmutableList<TabItem> by lazy {
        teamTabs.map { it ->
            TabItem(
                name = resources.getString(
                    when (it) {
                        TeamTab.Schedule -> R.string.team_tab_schedule
                        TeamTab.Standings -> R.string.team_tab_standings
                        TeamTab.Stats -> R.string.team_tab_stats
                        TeamTab.PlayerStats -> R.string.team_tab_player_stats
                        TeamTab.Roster -> R.string.team_tab_roster
                        TeamTab.News -> R.string.team_tab_news
                        TeamTab.DepthChart -> R.string.team_tab_depth_chart
                    }
                ),
                tab = it
            )
        }.toImmutableList()
    }

    /**
     * Computed once, so later notifications reuse this color rather than looking it up again.
     */
    private val themeColor: Color = teamCacheProvider.teamColor(getTeam()) ?: themeProvider.currentTheme().color

    /**
     * Holds method references as callbacks, so the screen reaches this ViewModel's handlers only
     * through the state it collects.
     */
    private val uiState = TeamUiState(
        teamColor = themeColor,
        teamLogoCacheKey = teamCacheProvider.logoCacheKey(getTeam()),
        teamDisplay = getTeam()?.teamName(preferences.nameStyle(), true),
        teamNumber = when {
            // The rank is converted to Int before toString, so a ranking of 12.0 shows as "12".
            getTeam()?.ranking() != null -> {
                getTeam()?.ranking()?.toInt().toString()
            }

            else -> {
                null
            }
        },
        teamTitle = getTeamTitle(),
        topBarCollapsed = false,
        recordSubtitle = getRecordSubtitle(),
        tabs = tabs,
        pagerState = pagerState,
        teamLogo = getTeam()?.logo(),
        teamSecondary = getTeam()?.secondaryName(),
        alarmState = alarmState(),
        favoriteStatus = FavoriteStatus(favoriteUseCase.isFavorite(getTeam())),
        onTicketsClick = ::onTicketTap,
        onApparelClick = ::onApparelTap,
        onFavoriteToggle = ::onFavoriteTap,
        onScreenLaunch = ::onScreenCreated,
        onScreenDispose = ::onScreenDestroyed,
        onTopBarCollapseChanged = ::onToggleTopBarCollapse,
    )

    val state: StateFlow<TeamScreenState>

    init {
        mutableState = MutableStateFlow(TeamScreenState(uiState))
        state = mutableState.asStateFlow()

        // Notifications are ignored while the team can't be found, so the initial state is never
        // overwritten with empty team data.
        appNotifications.notifications
            .filter { getTeam() != null }
            .onEach {
                // Each branch refreshes only the fields tied to that kind of notification and
                // copies the rest, so topBarCollapsed and the tabs survive every update.
                mutableState.value = when (it) {
                    is AppNotification.Alarms -> TeamScreenState(
                        state.value.uiState.copy(alarmState = alarmState())
                    )

                    is AppNotification.TeamFavorites -> TeamScreenState(
                        state.value.uiState.copy(
                            favoriteStatus = FavoriteStatus(
                                favoriteUseCase.isFavorite(getTeam())
                            )
                        )
                    )

                    else -> {
                        // Any other notification rebuilds the name, rank, title, subtitle and logo
                        // fields, since values such as preferences.nameStyle() or the team's
                        // record may have changed; teamColor still reuses the fixed themeColor.
                        TeamScreenState(
                            state.value.uiState.copy(
                                teamColor = themeColor,
                                teamDisplay = getTeam()?.teamName(preferences.nameStyle(), true),
                                teamNumber = when {
                                    getTeam()?.ranking() != null -> {
                                        getTeam()?.ranking()?.toInt().toString()
                                    }

                                    else -> {
                                        null
                                    }
                                },
                                teamLogoCacheKey = teamCacheProvider.logoCacheKey(getTeam()),
                                teamTitle = getTeamTitle(),
                                recordSubtitle = getRecordSubtitle(),
                                teamLogo = getTeam()?.logo(),
                                teamSecondary = getTeam()?.secondaryName(),
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        // The screen view is reported once per ViewModel, not on each recomposition, and only when
        // the team exists.
        getTeam()?.let { team ->
            eventTracker.trackTeamScreen(team)
        }
    }

    /**
     * Returns a composable lambda for each tab; Standings and PlayerStats also receive the shared
     * pager model, and every page reports scrolls to onScroll so the top bar can react.
     */
    fun pageForTab(tab: TeamTab): @Composable () -> Unit =
        when (tab) {
            TeamTab.Schedule -> {
                { TeamSchedule(onScroll = ::onScroll) }
            }

            TeamTab.Standings -> {
                { TeamStandings(pagerState = uiState.pagerState, onScroll = ::onScroll) }
            }

            TeamTab.News -> {
                { TeamNews(onScroll = ::onScroll) }
            }

            TeamTab.Stats -> {
                { TeamStats(onScroll = ::onScroll) }
            }

            TeamTab.PlayerStats -> {
                { TeamPlayerStats(pagerState = uiState.pagerState, onScroll = ::onScroll) }
            }

            TeamTab.Roster -> {
                { TeamRoster(onScroll = ::onScroll) }
            }

            TeamTab.DepthChart -> {
                { TeamDepthChart(onScroll = ::onScroll) }
            }
        }

    /**
     * Returns null when there is no team or it has no alarm key; otherwise enabled is true exactly
     * when the repository's alarms map already holds that key.
     */
    private fun alarmState(): AlarmState? {
        val alarmKey = getTeam()?.getAlarmKey() ?: return null
        return AlarmState(
            key = alarmKey.toAlarmStateKey(),
            enabled = alarmRepository.alarms.containsKey(alarmKey)
        )
    }

    /**
     * Not cached: each call queries the repository, so repeated calls within one builder can see
     * different data if the repository changes in between.
     */
    private fun getTeam(): Team? {
        return teamRepository.findTeam(teamId)
    }

    /**
     * Builds up to three lines: the record, then a recent-form line, then a rank line. A missing
     * team or blank record gives "", and a record of "0-0" or "0-0-0" keeps only the first line.
     */
    private fun getRecordSubtitle(): String {
        val team = getTeam() ?: return ""
        var recordString =
            ""
        val record =
            team.recordText()
        if (record.isNotBlank()) {
            recordString = record
            if (record != "0-0" && record != "0-0-0") {
                val recordGames = League.lastRecordGames(team.leagueId)
                // The recent-form line appears only once the team has played more games than the
                // league's window. For example, a window of 10, 15 games played and a last record
                // of "7-3" append "7-3 Last 10".
                if (team.gamesPlayed() > recordGames) {
                    team.lastRecord()?.let { lastRecord ->
                        recordString =
                            "${recordString}\n${lastRecord} Last $recordGames"
                    }
                }
                when {
                    // College and WNBA teams show their conference rank; nothing is added when the
                    // rank or the conference is missing.
                    League.isCollege(team.leagueId) || League.isWNBA(team.leagueId) -> {
                        team.teamRecord?.rankConference?.toInt()
                            ?.let { teamRank ->
                                conferenceRepository.findConference(team.conferenceId)
                                    ?.let { conference ->
                                        val college =
                                            League.isCollege(conference.leagueId)
                                        val independent =
                                            conference.name.lowercase()
                                                .contains("independent")
                                        // The line is skipped only for a college conference whose
                                        // name contains "independent" in any letter case.
                                        if (!(college && independent)) {
                                            recordString =
                                                "${recordString}\n${teamRank.f0()} ${conference.shortName}"
                                        }
                                    }
                            }
                    }

                    else -> {
                        // All other leagues show their division rank instead, again skipping the
                        // line when the rank or the division is missing.
                        team.teamRecord?.rankDivision?.toInt()
                            ?.let { teamRank ->
                                divisionRepository.findDivision(team.divisionId)
                                    ?.let { division ->
                                        val divisionName =
                                            when {
                                                // Baseball and hockey use the division's short name;
                                                // other leagues use its full name.
                                                League.isBaseball(team.leagueId) || League.isHockey(
                                                    team.leagueId
                                                ) -> {
                                                    division.shortName
                                                }

                                                else -> {
                                                    division.name
                                                }
                                            }
                                        recordString =
                                            "${recordString}\n${teamRank.f0()} $divisionName"
                                    }
                            }
                    }
                }
            }
        }
        return recordString
    }

    /**
     * For a ranked college team, the rank is put in front of the name: a ranking of 5.0 and a
     * title of "X" give "5 X". Unranked teams and other leagues get the name alone, or "" when the
     * team is missing.
     */
    private fun getTeamTitle(): String {
        val teamTitle =
            getTeam()?.teamName(
                preferences.nameStyle()
            )?.text(false).orEmpty()
        return when {
            League.isCollege(getTeam()?.leagueId) && getTeam()?.ranking() != null -> {
                (getTeam()?.ranking()?.toInt().toString() + " " + teamTitle)
            }

            else -> {
                teamTitle
            }
        }
    }

    /**
     * Replaces the whole screen state and changes only topBarCollapsed.
     */
    fun setTopBarCollapsed(collapsed: Boolean) {
        mutableState.value = TeamScreenState(
            state.value.uiState.copy(topBarCollapsed = collapsed)
        )
    }

    /**
     * Uses a dead zone: a drag with y below -10 collapses an expanded bar, and one with y above 10
     * expands a collapsed bar. For example, y = -15 collapses it, while y = 4 changes nothing in
     * either state.
     */
    fun onScroll(offsetChange: Offset) {
        if (!state.value.uiState.topBarCollapsed && offsetChange.y < -10) {
            setTopBarCollapsed(true)
        } else if (state.value.uiState.topBarCollapsed && offsetChange.y > 10) {
            setTopBarCollapsed(false)
        }
    }

    private fun onTicketTap() {
        getTeam()?.let { team ->
            eventTracker.trackTicketsTap(team, false)
        }
    }

    private fun onApparelTap() {
        getTeam()?.let { team ->
            eventTracker.trackApparelTap(team, false)
        }
    }

    /**
     * Only starts the toggle; favoriteStatus changes in the UI only when a TeamFavorites
     * notification reaches the handler in init.
     */
    private fun onFavoriteTap() {
        getTeam()?.let { team ->
            viewModelScope.launch { favoriteUseCase.toggleFavorite(team) }
        }
    }

    /**
     * Keeps the current system bar colors, or the defaults when none are set, and copies in the
     * team's theme color.
     */
    private fun onScreenCreated() {
        viewModelScope.launch {
            systemBarsColorsProvider.colors.value = systemBarsColorsProvider.colors.value?.copy(themeColor)
                ?: systemBarsColorsProvider.defaultColors().copy(themeColor)
        }
    }

    /**
     * Restores the default system bar colors so the team color doesn't stay on other screens.
     */
    private fun onScreenDestroyed() {
        viewModelScope.launch {
            systemBarsColorsProvider.colors.value = systemBarsColorsProvider.defaultColors()
        }
    }

    /**
     * Flips the current collapsed flag, regardless of scroll position.
     */
    private fun onToggleTopBarCollapse() {
        setTopBarCollapsed(
            collapsed = !state.value.uiState.topBarCollapsed
        )
    }
}
