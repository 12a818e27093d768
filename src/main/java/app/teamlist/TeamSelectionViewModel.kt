/*
 * Builds the team list screen's state. load() reads the app's teams on the injected dispatcher,
 * sorts them, pairs each with its list name, and publishes them to TeamSelectionStore and then to
 * teamsFlow. currentTeam mirrors the store's selected team as a header. load() runs on every
 * stored-teams emission, every alarm change and every resume. The tap handlers write the store
 * first and the header flow second, so the next load re-reads the same selection.
 */
package app.teamlist

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.events.TeamList
import app.ads.AnalyticsDispatcher
import app.header.TeamListHeader
import app.schedule.items.AlarmState
import app.schedule.items.TeamFavoriteState
import app.schedule.items.TeamId
import app.scoreboard.model.TeamName
import app.settings2.AppConfig
import app.settings2.DeviceAppInfo
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamLogoResolver
import app.settings2.TeamSelectionStore
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AlarmRepository
import repository.LeagueSource
import repository.TeamRepository

/**
 * The team list screen (Route.Screen.TeamList, SwitchingProvider #32): every team of the app's leagues, favourites
 * first, then teams with a logo, then by name; each row with the team's favourite and alarm state. The team tapped
 * last is kept in the holder-scoped [TeamSelectionStore] and shown as the list's header.
 */
class TeamSelectionViewModel(
    event: DeviceAppInfo,
    private val teamRepository: TeamRepository,
    private val favoriteTeamsProvider: FavoriteTeamsProvider,
    private val alarmRepository: AlarmRepository,
    private val appConfig: AppConfig,
    private val teamLogoResolver: TeamLogoResolver,
    private val teamSelectionStore: TeamSelectionStore,
    leagueSource: LeagueSource,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), DefaultLifecycleObserver {
    private val app = event.app

    /**
     * The list starts empty with logos off until the first load finishes.
     */
    private val mutableTeams = MutableStateFlow(TeamListState(emptyList(), false))
    val teamsFlow: StateFlow<TeamListState> = mutableTeams.asStateFlow()

    /**
     * The header starts from whatever the store already holds, so a returning list shows its last
     * tap before any load runs.
     */
    private val mutableCurrentTeam = MutableStateFlow(teamSelectionStore.currentTeam?.toHeader())
    val currentTeam: StateFlow<TeamListHeader?> = mutableCurrentTeam.asStateFlow()

    init {
        // The stored teams, now and after each save: a list opened before the app update saved the league's teams
        // would otherwise stay empty until a later emission (an alarm change, a resume).
        teamRepository.teams.onEach { load() }.launchIn(viewModelScope)
        // A changed alarm or favourite redraws the rows' icons.
        alarmRepository.changes.onEach { load() }.launchIn(viewModelScope)
    }

    /**
     * The sort puts favourites first, because false sorts before true and the key is !isFavorite.
     * Then come teams that have a logo, then teams by primaryName. For example, a favourite
     * without a logo still comes before a non-favourite with one.
     */
    suspend fun load() {
        // showLogos is read before the sort and travels into the state unchanged.
        val showLogos = appConfig.showLogos()
        val teams = withContext(dispatcher) {
            teamRepository.getTeams(app).sortedWith(
                compareBy<Team> { !favoriteTeamsProvider.isFavorite(it) }
                    .thenBy { teamLogoResolver.resolveLogo(it, false, false) == null }
                    .thenBy { it.primaryName }
            ).map { TeamNameAdapter(it, it.listName()) }
        }
        // The store's list is set before the UI state because onTeamTap looks up tapped rows in
        // teamSelectionStore.teams.
        teamSelectionStore.teams = teams
        teamSelectionStore.teamsFlow.value = teams
        // Each row's alarm and favourite flags are looked up at this moment, so the icons change
        // only when load runs again. Each load replaces the whole state, so the last load to
        // finish wins.
        mutableTeams.value = TeamListState(teams.map { it.toItem() }, showLogos)
        // The header is re-read from the store, so a selection the store still holds reappears
        // after any load.
        mutableCurrentTeam.value = teamSelectionStore.currentTeam?.toHeader()
    }

    /** Nickname over location, as the team rows show it (a blank location gives a one-line name). */
    private fun Team.listName() = TeamName(primaryName = primaryName, secondaryName = secondaryName.takeIf { it.isNotBlank() })

    /**
     * The logo is resolved with the same arguments as the sort's logo check; ticket and apparel
     * slots are always off.
     */
    private fun TeamNameAdapter.toItem() = TeamListItem(
        teamId = team.id,
        teamName = teamName,
        logoResource = teamLogoResolver.resolveLogo(team, false, false),
        alarmState = AlarmState(TeamId(team.id), alarmRepository.hasAlarm(AlarmKey.TeamAlarm(team.id))),
        favoriteState = TeamFavoriteState(favoriteTeamsProvider.isFavorite(team), team.id, EventScreen.TeamList),
        ticketState = null,
        apparelState = null,
        showApparel = false,
    )

    private fun TeamNameAdapter.toHeader() =
        TeamListHeader(team.id.toString(), teamName, teamLogoResolver.resolveLogo(team, false, false))

    /** The header tapped: its team is opened from there, so the header is cleared. */
    fun onCurrentTeamTap(header: TeamListHeader) {
        // The store is cleared only when the header's id matches the stored team's id as a string.
        // Otherwise the store keeps its team, and the header returns on the next load.
        if (teamSelectionStore.currentTeam?.team?.id?.toString() == header.id) teamSelectionStore.currentTeam = null
        mutableCurrentTeam.value = null
    }

    /** A row tapped (the team is opened): that team is shown in the header when the list comes back. */
    fun onTeamTap(item: TeamListItem) {
        // If the tapped id is not among the last loaded teams, find gives null and the selection
        // is cleared.
        teamSelectionStore.currentTeam = teamSelectionStore.teams.find { it.team.id == item.teamId }
        mutableCurrentTeam.value = teamSelectionStore.currentTeam?.toHeader()
    }

    /**
     * Every resume records a screen view and reloads the list, so favourite or logo changes made
     * elsewhere show up on return.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsDispatcher.trackScreenView(TeamList.INSTANCE)
        viewModelScope.launch { load() }
    }
}
