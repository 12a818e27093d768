/*
 * Builds the rows of a schedule filter screen and publishes them to the UI through a state flow.
 * Teams, conferences and divisions come from a list provider that is loaded once at start. The
 * whole row list is rebuilt from the provider's latest sections whenever the provider emits, the
 * saved filters change, or the search query changes. Taps never edit the rows directly. Each row's
 * handler saves a new ScheduleFilters to the repository, and the repository's update flow then
 * triggers the rebuild that refreshes every row's selected flag.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.search.SearchQuery
import com.selterex.app.model.AppSettings
import com.selterex.app.model.toTeamName
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.league.getFilterLabel
import com.selterex.domain.model.league.isCBBTournament
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.team.Team
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.LeagueSelection
import com.selterex.domain.usecase.ScheduleFilterListProvider
import com.selterex.domain.usecase.ScheduleFilterSections
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.LeagueRepository
import repository.ScheduleFilterRepository
import sets.dropOrAdd
import sport.isCollege
import sport.isDivisionI
import sport.isFBS
import sport.isSoccer

/**
 * accountStatus is read only during construction, and appSettings is kept only as sportType.
 */
class ScheduleFilterViewModel(
    accountStatus: AccountStatus,
    appSettings: AppSettings,
    private val favoriteTeamUseCase: FavoriteUseCase,
    private val resourceProvider: ResourceProvider,
    private val scheduleFilterRepository: ScheduleFilterRepository,
    private val preferences: AppConfigProvider,
    private val teamListUseCase: ScheduleFilterListProvider,
    private val teamCacheProvider: TeamCacheProvider,
    private val leagueRepository: LeagueRepository,
    private val tracker: AnalyticsTracker,
) : ViewModel() {
    private val sportType: LeagueSelection = appSettings

    /**
     * Starts with no rows, and isAdEnabled is read once here, so a later change in account status
     * does not reach this state.
     */
    private val _state =
        MutableStateFlow(
            ScheduleFilterState(
                items = persistentListOf(),
                isAdEnabled = accountStatus.isAdEnabled,
            ),
        )
    val state = _state.asStateFlow()

    /**
     * Only college leagues get a search query. For other leagues it stays null, which the row
     * builder treats like a blank query.
     */
    private val _searchQuery = MutableStateFlow(if (sportType.isCollege) SearchQuery("") else null)
    val searchQuery = _searchQuery.asStateFlow()

    /**
     * This is not cached: each read returns the repository's current filters, so row builders and
     * tap handlers see the latest saved value.
     */
    val filters: ScheduleFilters
        get() = scheduleFilterRepository.currentFilters

    init {
        viewModelScope.launch {
            // load runs in the same coroutine before the collect below, so this collector starts
            // only after load returns. The three naming functions are handed to the provider by
            // reference.
            teamListUseCase.load(
                dispName = ::teamDisplayName,
                confName = ::conferenceName,
                divName = ::divisionName,
                isCollegeSelected = sportType.isCollege,
            )

            teamListUseCase
                .filterSections
                .collect {
                    updateFilterList(it)
                }
        }

        viewModelScope.launch {
            scheduleFilterRepository
                .filterUpdates
                .collect {
                    // This reuses the provider's last sections. If nothing has been emitted yet
                    // and the value is null, updateFilterList leaves the rows unchanged.
                    updateFilterList(teamListUseCase.filterSections.value)
                }
        }

        viewModelScope.launch {
            searchQuery
                .map { it?.text }
                .collect {
                    // Every new query text rebuilds the list, which shows or hides the
                    // college-only rows at the top.
                    updateFilterList(teamListUseCase.filterSections.value)
                }
        }

        tracker.logScreen("schedule_filter")
    }

    private fun teamDisplayName(team: Team): String =
        team.toTeamName(preferences.isFavoriteMascotEnabled, !sportType.isCollege).displayText(true)

    private fun conferenceName(conference: Conference): String = conference.name

    private fun divisionName(division: Division): String = division.name

    fun clearFilters() {
        viewModelScope.launch {
            // Saving goes through the repository rather than state, so the filterUpdates collector
            // performs the resulting rebuild.
            scheduleFilterRepository.save(ScheduleFilters.empty)
        }
    }

    private fun onFilterTap(scheduleFilters: ScheduleFilters) {
        viewModelScope.launch {
            scheduleFilterRepository.save(scheduleFilters)
        }
    }

    private fun onTeamFavoritesTap() {
        viewModelScope.launch {
            // The toggle is computed from the filters read at tap time, so two quick taps flip the
            // value back only if the first save has already landed.
            scheduleFilterRepository.save(filters.copy(teamFavorites = !filters.teamFavorites))
        }
    }

    private fun onPollsTap() {
        viewModelScope.launch {
            scheduleFilterRepository.save(filters.copy(polls = !filters.polls))
        }
    }

    /**
     * Each kind of row gets its own id prefix ("cd-", "conf-", "div-", "team-"), so ids from
     * different kinds cannot clash in one list. College divisions are matched by value, while
     * conferences, divisions and teams are matched by their id.
     */
    private fun CollegeDivision.toRow() =
        ScheduleFilterHeader(
            id = "cd-$name",
            name = getFilterLabel(),
            isSelected = filters.collegeDivisions.contains(this),
        ) {
            onFilterTap(
                filters.copy(collegeDivisions = filters.collegeDivisions.dropOrAdd(this)),
            )
        }

    private fun Conference.toRow() =
        ScheduleFilterHeader(
            id = "conf-$id",
            name = name,
            isSelected = filters.conferences.contains(id),
        ) {
            onFilterTap(
                filters.copy(conferences = filters.conferences.dropOrAdd(id)),
            )
        }

    private fun Division.toRow() =
        ScheduleFilterHeader(
            id = "div-$id",
            name = name,
            isSelected = filters.divisions.contains(id),
        ) {
            onFilterTap(
                filters.copy(divisions = filters.divisions.dropOrAdd(id)),
            )
        }

    /**
     * The team count and favorite flag are read at build time, so they change on screen only when
     * the list is rebuilt.
     */
    private fun Team.toRow() =
        ScheduleFilterTeamItem(
            id = "team-$id",
            name = toTeamName(preferences.isFavoriteMascotEnabled, !sportType.isCollege),
            isSelected = filters.teams.contains(id),
            teamCount = teamCacheProvider.teamCount(this),
            isFavorite = favoriteTeamUseCase.isFavorite(this),
            onTap = {
                onFilterTap(
                    filters.copy(teams = filters.teams.dropOrAdd(id)),
                )
            },
        )

    // College leagues show their teams in their own section at the end; other leagues list them before the groupings.
    private fun updateFilterList(sections: ScheduleFilterSections?) {
        // Null sections make the function return early, keeping the current items.
        with(sections ?: return) {
            buildList {
                // Rows already selected come first, ahead of any section header, so they stay
                // visible at the top.
                addAll(selectedConferences.map { it.toRow() })
                addAll(selectedDivisions.map { it.toRow() })
                addAll(selectedTeams.map { it.toRow() })

                // The favorites, polls and college-division rows appear only for college leagues
                // while the search is blank. For example, typing "a" hides them on the next
                // rebuild.
                if (sportType.isCollege && searchQuery.value?.text.isNullOrBlank()) {
                    // The favorites header is added only when at least one favorite team exists.
                    if (favoriteTeamUseCase.favoriteTeams().isNotEmpty()) {
                        val name = resourceProvider.getString(R.string.filter_favorite_teams)
                        val isSelected = filters.teamFavorites
                        add(
                            ScheduleFilterHeader("favorite-teams", name, isSelected) {
                                onTeamFavoritesTap()
                            },
                        )
                    }

                    add(
                        ScheduleFilterHeader(
                            id = "polls",
                            name =
                                resourceProvider.getString(
                                    if (leagueRepository.league!!.isCBBTournament) {
                                        R.string.filter_tournament
                                    } else {
                                        R.string.filter_top_25
                                    },
                                ),
                            isSelected = filters.polls,
                            onTap = ::onPollsTap,
                        ),
                    )

                    when {
                        sportType.isFBS -> {
                            add(CollegeDivision.FBS.toRow())
                            add(CollegeDivision.FCS.toRow())
                        }

                        sportType.isDivisionI -> {
                            add(CollegeDivision.D1.toRow())
                            add(CollegeDivision.D2.toRow())
                        }
                    }
                }

                // For non-college leagues, teams are listed without a section header, before the
                // conference and division groups.
                if (!sportType.isCollege && flatTeams.isNotEmpty()) {
                    addAll(flatTeams.map { it.toRow() })
                }

                if (conferences.isNotEmpty()) {
                    val title =
                        if (sportType.isSoccer) {
                            resourceProvider.getString(R.string.leagues)
                        } else {
                            resourceProvider.getString(R.string.conferences)
                        }
                    add(ScheduleFilterSectionHeader(title))
                    addAll(conferences.map { it.toRow() })
                }

                if (divisions.isNotEmpty()) {
                    add(ScheduleFilterSectionHeader(resourceProvider.getString(R.string.divisions)))
                    addAll(divisions.map { it.toRow() })
                }

                if (sportType.isCollege && flatTeams.isNotEmpty()) {
                    add(ScheduleFilterSectionHeader(resourceProvider.getString(R.string.teams)))
                    addAll(flatTeams.map { it.toRow() })
                }
            }.toImmutableList()
        }.also {
            // The list is replaced as a whole, so any row left out of this build disappears from
            // the screen.
            _state.value = _state.value.copy(items = it)
        }
    }

    override fun onCleared() {
        if (filters != scheduleFilterRepository.currentFilters) {
            viewModelScope.launch {
                scheduleFilterRepository.save(filters)
                tracker.logFilters(filters)
            }
        }
    }
}
