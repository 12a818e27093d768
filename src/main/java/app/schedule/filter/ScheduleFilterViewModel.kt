/*
 * Builds the selectable rows for the schedule filter screen and holds the user's filter choices
 * until the view model is cleared. On start, init loads two tiers of sets and then calls
 * restartLoad. The first tier holds the full lists, and the second holds the lists scoped to the
 * current app. restartLoad combines those sets with the current search text and the current
 * ScheduleFilters, turns them into FilterListItem rows, and publishes them on filterFlow.
 * onItemTap and onSearch change the selection or the query and run restartLoad again. onCleared
 * writes the selection back to the repository when it differs from the stored one.
 */
package app.schedule.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamLogoResolver
import app.ads.AnalyticsDispatcher
import appinfo.AppInfo
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.isCBB
import com.selterex.domain.model.app.isCFB
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.app.isMLB
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.league.filterLabel
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.team.Team
import app.scoreboard.model.toTeamDisplayOptions
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive
import com.selterex.domain.model.league.isCBBTournament
import app.format.logoRes
import repository.ConferenceRepository
import app.data.DivisionRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import repository.TeamRepository
import search.ui.SearchState
import app.util.toggle

class ScheduleFilterViewModel(
    event: AppInfo,
    favoriteTeamsProvider: FavoriteTeamsProvider,
    dateLabelFormatter: DateLabelFormatter,
    private val scheduleFilterRepository: ScheduleFilterRepository,
    private val appConfig: AppConfig,
    teamLogoResolver: TeamLogoResolver,
    leagueSource: LeagueSource,
    analyticsDispatcher: AnalyticsDispatcher,
    private val conferenceRepository: ConferenceRepository,
    private val divisionRepository: DivisionRepository,
    private val teamRepository: TeamRepository,
    teamFavoritesRepository: TeamFavoritesRepository,
    dispatcher: CoroutineDispatcher,
    coroutineScope: CoroutineScope,
) : ViewModel() {
    /**
     * The constructor arguments are copied into private fields under the names the rest of the
     * class uses. scope holds the dispatcher that each launch runs on, and
     * applicationBackgroundScope is kept for the save in onCleared.
     */
    private val appInfo = event
    private val teamFavoritesProvider = favoriteTeamsProvider
    private val resourceProvider = dateLabelFormatter
    private val teamResources = teamLogoResolver
    private val leagueRepository = leagueSource
    private val tracker = analyticsDispatcher
    private val configuration = teamFavoritesRepository
    private val scope = dispatcher
    private val applicationBackgroundScope = coroutineScope

    /**
     * College-only apps start with an empty SearchState, while other apps start with null. With
     * null, restartLoad sees no query until onSearch sets one.
     */
    private val _searchFlow = MutableStateFlow<SearchState?>(
        if (appInfo.app.isCollegeOnly) SearchState("") else null
    )
    val searchFlow = _searchFlow.asStateFlow()

    /**
     * Starts with no rows and logos off, and the first finished rebuild replaces it.
     */
    private val _filterFlow = MutableStateFlow(ScheduleFilterState(items = persistentListOf(), showingImages = false))
    val filterFlow = _filterFlow.asStateFlow()

    /**
     * The working selection is read once here. Each tap replaces it with a modified copy, and
     * onCleared compares it with the stored value to decide whether to save.
     */
    private var filters: ScheduleFilters = scheduleFilterRepository.getFilters()
    private val isTournamentLeague = leagueRepository.league.isCBBTournament

    private var loadJob: Job? = null

    /**
     * The first three sets hold the full lists and feed the search matches. The three filtered
     * sets hold what the current app scopes them to and feed the sections. Only init writes to any
     * of them.
     */
    private val conferences = mutableSetOf<Conference>()
    private val divisions = mutableSetOf<Division>()
    private val teams = mutableSetOf<Team>()
    private val filteredConferences = mutableSetOf<Conference>()
    private val filteredDivisions = mutableSetOf<Division>()
    private val filteredTeams = mutableSetOf<Team>()

    init {
        // The sets are cleared first so they hold only what this load adds. College-only apps fill
        // only conferences, and other apps fill only divisions and teams, so the unused kind stays
        // empty and its section is skipped later.
        viewModelScope.launch(scope) {
            conferences.clear()
            divisions.clear()
            teams.clear()
            filteredConferences.clear()
            filteredDivisions.clear()
            filteredTeams.clear()
            if (appInfo.app.isCollegeOnly) {
                if (appInfo.app.isCFB) {
                    // For football the full conference list is the union of the FBS and FCS lists,
                    // and a null result for either division adds nothing.
                    conferenceRepository.getConferences(CollegeDivision.FBS)?.let { conferences.addAll(it) }
                    conferenceRepository.getConferences(CollegeDivision.FCS)?.let { conferences.addAll(it) }
                } else {
                    conferenceRepository.getConferences().let { conferences.addAll(it) }
                }
                filteredConferences.addAll(conferenceRepository.getConferences(appInfo.app))
            } else {
                divisionRepository.getDivisions().let { divisions.addAll(it) }
                filteredDivisions.addAll(divisionRepository.getDivisions(appInfo.app))
                teamRepository.getTeams().let { teams.addAll(it) }
                filteredTeams.addAll(teamRepository.getTeams(appInfo.app))
            }
            // Runs only after every set is filled, so the first published list already contains
            // the loaded data.
            restartLoad()
        }
    }

    /**
     * Both name fields are lowercased here, while query arrives already lowercased from
     * restartLoad. So a query of "big" matches a name or short name containing "Big" or "BIG".
     */
    private fun matchesConference(conference: Conference, query: String): Boolean {
        val name = conference.name
        val shortName = conference.shortName
        return name.lowercase().contains(query) || shortName.lowercase().contains(query)
    }

    private fun matchesDivision(division: Division, query: String): Boolean {
        return division.name.lowercase().contains(query) ||
            division.shortName.lowercase().contains(query)
    }

    private fun matchesTeam(team: Team, query: String): Boolean {
        // Compute display name using same logic as TeamRow
        val displayOptions = team.toTeamDisplayOptions(
            appConfig,
            showLocation = !appInfo.app.isCollegeOnly
        )
        // For example, a query of "bears" matches when the mascot-style name contains "bears". The
        // query, lowercased when read, is compared against lowercased text.
        val displayName = displayOptions.displayName(false)
        return displayName.lowercase().contains(query) ||
            team.shortName.lowercase().contains(query)
    }

    private fun restartLoad() {
        // Cancelling the previous build means only the newest call can publish. After a quick
        // burst of taps or keystrokes, only the last state is shown.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(scope) {
            // A null search state, empty text or whitespace-only text all count as no query, and
            // in that case each set is used unfiltered.
            val filterText = searchFlow.value?.search?.lowercase()
            val conferences = if (!filterText.isNullOrBlank()) {
                filteredConferences.filterTo(HashSet()) { matchesConference(it, filterText) }
            } else {
                filteredConferences
            }
            val divisions = if (!filterText.isNullOrBlank()) {
                filteredDivisions.filterTo(HashSet()) { matchesDivision(it, filterText) }
            } else {
                filteredDivisions
            }
            val teams2 = if (!filterText.isNullOrBlank()) {
                filteredTeams.filterTo(HashSet()) { matchesTeam(it, filterText) }
            } else {
                filteredTeams
            }
            // These sets come from the full, unscoped lists and, while a query is active, are placed
            // at the top of the list ahead of the sections.
            val searchConferences = if (!filterText.isNullOrBlank()) {
                this@ScheduleFilterViewModel.conferences.filterTo(HashSet()) { matchesConference(it, filterText) }
            } else {
                this@ScheduleFilterViewModel.conferences
            }
            val searchDivisions = if (!filterText.isNullOrBlank()) {
                this@ScheduleFilterViewModel.divisions.filterTo(HashSet()) { matchesDivision(it, filterText) }
            } else {
                this@ScheduleFilterViewModel.divisions
            }
            val searchTeams = if (!filterText.isNullOrBlank()) {
                this@ScheduleFilterViewModel.teams.filterTo(HashSet()) { matchesTeam(it, filterText) }
            } else {
                this@ScheduleFilterViewModel.teams
            }

            // Stops without building rows if a newer call cancelled this job while matching ran.
            if (!isActive) return@launch

            val items = mutableListOf<FilterListItem>()
            if (!filterText.isNullOrBlank()) {
                items.addAll(searchConferences.map(::conferenceItem))
                items.addAll(searchDivisions.map(::divisionItem))
                items.addAll(searchTeams.map(::teamItem))
            }

            // The fixed college rows appear only when no query is active. The favourites row is
            // added only if at least one favourite id exists.
            if (appInfo.app.isCollegeOnly && filterText.isNullOrBlank()) {
                if (teamFavoritesProvider.favoriteIds.isNotEmpty()) {
                    items.add(
                        Row(
                            key = "favorite-teams",
                            label = resourceProvider.getFormattedString(R.string.filter_favorite_teams),
                            item = FavoritesFilterChange,
                            selected = filters.teamFavorites
                        )
                    )
                }

                // The same polls toggle is labelled as tournament or top 25 depending on the
                // league read at construction.
                items.add(
                    Row(
                        key = "polls",
                        label = resourceProvider.getFormattedString(
                            if (isTournamentLeague) R.string.filter_tournament else R.string.filter_top_25
                        ),
                        item = PollsFilterChange,
                        selected = filters.polls
                    )
                )

                // Football gets FBS and FCS rows, and basketball gets D1 and D2 rows. Any other
                // college-only app gets no division rows.
                if (appInfo.app.isCFB) {
                    items.add(collegeDivisionItem(CollegeDivision.FBS))
                    items.add(collegeDivisionItem(CollegeDivision.FCS))
                }
                else if (appInfo.app.isCBB) {
                    items.add(collegeDivisionItem(CollegeDivision.D1))
                    items.add(collegeDivisionItem(CollegeDivision.D2))
                }
            }

            // For non-college apps, teams are listed first with no header, ahead of the conference
            // and division sections.
            if (!appInfo.app.isCollegeOnly && teams2.isNotEmpty()) {
                items.addAll(teams2.map { teamItem(it) })
            }

            // A section is added only when its set is non-empty, so an app without conferences
            // shows no conference header. MLB titles this section as leagues.
            if (conferences.isNotEmpty()) {
                items.add(
                    Header(
                        label = if (appInfo.app.isMLB) {
                            resourceProvider.getFormattedString(R.string.leagues)
                        } else {
                            resourceProvider.getFormattedString(R.string.conferences)
                        }
                    )
                )
                items.addAll(conferences.map(::conferenceItem))
            }

            if (divisions.isNotEmpty()) {
                items.add(
                    Header(
                        label = resourceProvider.getFormattedString(R.string.divisions)
                    )
                )
                items.addAll(divisions.map(::divisionItem))
            }

            // College teams come last, under their own header, after conferences.
            if (appInfo.app.isCollegeOnly && teams2.isNotEmpty()) {
                items.add(
                    Header(
                        label = resourceProvider.getFormattedString(R.string.teams)
                    )
                )
                items.addAll(teams2.map(::teamItem))
            }

            // Only update if coroutine hasn't been cancelled
            if (isActive) {
                // showingImages is read from appConfig at publish time, so a change to the logo
                // setting shows up on the next rebuild.
                _filterFlow.value = ScheduleFilterState(
                    items = items.toImmutableList(),
                    showingImages = appConfig.showLogos()
                )
            }
        }
    }

    /**
     * Prefixed keys keep rows of different kinds distinct, so conference id 5 and division id 5
     * become "conf-5" and "div-5". selected is read from filters at build time, which is why every
     * tap triggers a rebuild.
     */
    private fun conferenceItem(conference: Conference): Row {
        return Row(
            key = "conf-${conference.id}",
            label = conference.name,
            item = ConferenceFilterChange(conference.id),
            selected = conference.id in filters.conferences
        )
    }

    /**
     * The change carries the enum ordinal. onItemTap maps it back through
     * CollegeDivision.entries[index], which returns the same constant the row was built from.
     */
    private fun collegeDivisionItem(division: CollegeDivision): Row {
        return Row(
            key = "cd-${division.name}",
            label = division.filterLabel,
            item = CollegeDivisionFilterChange(division.ordinal),
            selected = division in filters.collegeDivisions
        )
    }

    private fun divisionItem(division: Division): Row {
        return Row(
            key = "div-${division.id}",
            label = division.name,
            item = DivisionFilterChange(division.id),
            selected = division.id in filters.divisions
        )
    }

    /**
     * Besides the selection state, team rows carry a favourite flag and a logo resource. Their
     * display name uses the same options as matchesTeam, so search matches what the row shows.
     */
    private fun teamItem(team: Team): TeamRow {
        return TeamRow(
            key = "team-${team.id}",
            teamName = team.toTeamDisplayOptions(
                appConfig,
                showLocation = !appInfo.app.isCollegeOnly
            ),
            item = TeamFilterChange(team.id),
            selected = team.id in filters.teams,
            favorite = teamFavoritesProvider.isFavorite(team),
            imageResource = team.logoRes(teamResources, false)
        )
    }

    /**
     * A row tapped (ScheduleActionHandler case 0): lists toggle the tapped id, the favourites and polls rows flip; the
     * list is rebuilt with the new selection, which onCleared saves.
     */
    fun onItemTap(change: FilterChange) {
        // The when has no else branch, so a new FilterChange type needs its own branch here.
        // Changes live only in memory until onCleared saves them.
        filters = when (change) {
            is TeamFilterChange -> filters.copy(teams = filters.teams.toggle(change.teamId))
            is ConferenceFilterChange -> filters.copy(conferences = filters.conferences.toggle(change.conference))
            is DivisionFilterChange -> filters.copy(divisions = filters.divisions.toggle(change.division))
            is CollegeDivisionFilterChange ->
                filters.copy(collegeDivisions = filters.collegeDivisions.toggle(CollegeDivision.entries[change.index]))
            is FavoritesFilterChange -> filters.copy(teamFavorites = !filters.teamFavorites)
            is PollsFilterChange -> filters.copy(polls = !filters.polls)
        }
        restartLoad()
    }

    /** The search text changed: the list is rebuilt from the rows that match it. */
    fun onSearch(text: String) {
        // The text is stored as typed and is lowercased only inside restartLoad. Each keystroke
        // starts a rebuild that cancels the one in flight.
        _searchFlow.value = SearchState(text)
        restartLoad()
    }

    override fun onCleared() {
        // An unchanged selection writes nothing. The save is launched on
        // applicationBackgroundScope because viewModelScope is already cancelled when onCleared
        // runs, so a save launched there would never start.
        if (filters != scheduleFilterRepository.getFilters()) {
            applicationBackgroundScope.launch {
                scheduleFilterRepository.saveFilters(filters)
            }
        }
    }
}
