/*
 * Builds the rows of the team list screen and publishes them as a state flow, alongside an
 * optional search state. On creation it asks the filter provider to filter teams, then rebuilds
 * the rows whenever the filtered teams change or a notification arrives. A change in the search
 * query reruns either the full filter or a search. Each row joins team data with its cache index,
 * alarm, favorite and league season status. Favorite toggles find the team in the current filtered
 * list and pass it to the favorite use case.
 */
package com.selterex.app.compose.screen.teamlist

import analytics.AnalyticsTrackerImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import search.ui.SearchState
import com.selterex.app.model.AppSettings
import com.selterex.app.model.TeamDisplay
import com.selterex.app.model.TeamName
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.app.provider.TeamFilterProvider
import com.selterex.data.repository.AlarmRepositoryImpl
import com.selterex.data.repository.LeagueRepositoryImpl
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.league.seasonEnded
import com.selterex.domain.model.team.Team
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.AppNotifications
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.TeamLookup
import extensions.isSearchEnabled
import extensions.primaryText
import extensions.secondaryText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import repository.AlarmRepository
import repository.LeagueRepository
import state.AlarmState
import state.AlarmStateKey
import state.FavoriteState

class TeamListViewModel constructor(
    accountStatus: AccountStatus,
    private val appSettings: AppSettings,
    val teamListUseCase: TeamLookup,
    private val favoriteUseCase: FavoriteUseCase,
    private val alarmRepository: AlarmRepository,
    private val nameFormatUseCase: AppConfigProvider,
    private val teamCacheProvider: TeamCacheProvider,
    val eventTracker: AnalyticsTracker,
    val navigationProvider: NavigationProvider,
    private val teamFilterProvider: TeamFilterProvider,
    private val leagueRepository: LeagueRepository,
    tracker: AnalyticsTracker,
    appNotifications: AppNotifications,
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * The list starts empty, and favorites are shown only when long names are enabled and the
     * account is premium, both read once at construction.
     */
    private val mutableState: MutableStateFlow<TeamListUiState> = MutableStateFlow(
        TeamListUiState(
            items = persistentListOf(),
            showFavorites = nameFormatUseCase.isLongNames && accountStatus.isPremium,
        ),
    )

    val uiStateFlow: StateFlow<TeamListUiState> = mutableState.asStateFlow()

    /**
     * Values are null if the search bar isn't visible.
     */
    private val searchStateMutable: MutableStateFlow<SearchState?> = MutableStateFlow(if (appSettings.isSearchEnabled()) SearchState("") else null)
    /**
     * Starts as null when search is disabled in settings, otherwise as a search state with an
     * empty query.
     */
    val searchStateFlow: StateFlow<SearchState?> = searchStateMutable.asStateFlow()

    init {
        // The initial filter call runs before collection starts, and this coroutine then collects
        // for the whole view model lifetime, rebuilding the rows on each emission of filtered
        // teams.
        viewModelScope.launch {
            teamFilterProvider.filterTeams(::teamName, appSettings.isSearchEnabled())
            teamFilterProvider.filteredTeams.collect { teams ->
                updateTeamItems(teams)
            }
        }

        viewModelScope.launch {
            // A state flow emits its current value first, so this also runs at startup; a null
            // query (search hidden) or an empty query falls back to plain filtering, and any other
            // text goes to search.
            searchStateFlow.map { it?.searchQuery }.collect { query ->
                if (query.isNullOrEmpty()) {
                    teamFilterProvider.filterTeams(::teamName, true)
                } else {
                    teamFilterProvider.search(query, ::teamName)
                }
            }
        }

        // The notification value is not used; each notification rebuilds the rows from the current
        // filtered teams, refreshing alarm and favorite state without filtering again.
        appNotifications.notifications.onEach {
            updateTeamItems(teamFilterProvider.filteredTeams.value)
        }.launchIn(viewModelScope)

        (tracker as AnalyticsTrackerImpl).trackScreen("team_list")
    }

    /**
     * Only the items are replaced through copy, so showFavorites keeps its value; a row's alarm is
     * enabled when the team's alarm key is in the repository's alarm set.
     */
    private fun updateTeamItems(teams: List<Team>) {
        mutableState.value = mutableState.value.copy(
            items = teams.map { team ->
                TeamListItem(
                    teamKey = team.id,
                    name = teamName(team),
                    cachedIndex = teamCacheProvider.cachedIndex(team),
                    alarmState = AlarmState(
                        alarmStateKey = AlarmStateKey.of(team.alarmKey),
                        enabled = team.alarmKey in (alarmRepository as AlarmRepositoryImpl).alarms,
                        settingsFetchRequired = false,
                    ),
                    favoriteState = FavoriteState(favoriteUseCase.isFavorite(team)),
                    primaryText = team.primaryText(),
                    secondaryText = team.secondaryText(),
                    seasonEnded = (leagueRepository as LeagueRepositoryImpl).league!!.seasonEnded,
                )
            }.toImmutableList(),
        )
    }

    /**
     * Passed as a function reference to the filter provider, so names follow the long-name setting
     * and always include the city.
     */
    private fun teamName(team: Team): TeamName {
        return TeamDisplay.create(
            team = team,
            isLongNames = nameFormatUseCase.isLongNames,
            showCity = true,
        )
    }

    /**
     * An id that is not in the current filtered list is ignored, and the toggle itself runs in a
     * coroutine.
     */
    fun toggleFavorite(teamId: Int) {
        teamFilterProvider.filteredTeams.value.find { it.id == teamId }?.let {
            viewModelScope.launch {
                favoriteUseCase.toggle(it)
            }
        }
    }
}
