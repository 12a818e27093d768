/*
 * Builds the row list for the draft team filter sheet and changes it when teams are tapped or the
 * filter is cleared. Every build reads all teams, sorts them, and maps each one to a row with its
 * label, checked state, favorite flag, logo and tap callback. A tap toggles one team id in the
 * repository; clear saves an empty set. Each change then rebuilds the rows and sends them out
 * through state, carrying over the showFooter flag that was set when the view model was created.
 */
package com.selterex.app.compose.screen.draft.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterItem
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterTeamItem
import com.selterex.app.model.TeamDisplay
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.data.repository.DraftFilterRepository
import com.selterex.domain.model.team.Team
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.TeamLookup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import listfactory.ScoreListFactory
import listmodel.ScoreList
import util.ListUtils

public class DraftFilterViewModel(tracker: AnalyticsTracker, teamsUseCase: TeamLookup, favoriteTeamUseCase: FavoriteUseCase, scheduleUseCase: AppConfigProvider, draftFilterRepository: DraftFilterRepository, teamCacheProvider: TeamCacheProvider) : ViewModel() {
    private val teamsUseCase: TeamLookup
    private val favoriteTeamUseCase: FavoriteUseCase
    private val scheduleUseCase: AppConfigProvider
    private val draftFilterRepository: DraftFilterRepository
    private val teamCacheProvider: TeamCacheProvider

    // Selection as it was when the sheet opened, so the sort order stays stable while toggling
    public val selectedTeamIds: Set<Int>

    private val mutableState: MutableStateFlow<DraftFilterState>

    public val state: StateFlow<DraftFilterState>

    init {
        this.teamsUseCase = teamsUseCase
        this.favoriteTeamUseCase = favoriteTeamUseCase
        this.scheduleUseCase = scheduleUseCase
        this.draftFilterRepository = draftFilterRepository
        this.teamCacheProvider = teamCacheProvider
        // This must be assigned before mutableState, because filterItems reads it in the sort
        // comparator.
        this.selectedTeamIds = draftFilterRepository.selectedTeamIds.value
        // showFooter is read from the cache once here; every later state copies it.
        this.mutableState = MutableStateFlow(
            DraftFilterState(this.filterItems(), this.teamCacheProvider.isCacheReady())
        )
        this.state = this.mutableState.asStateFlow()
        tracker.trackScreen("draft_filter")
    }

    private fun filterItems(): ScoreList<ScheduleFilterItem> {
        // False sorts before true, so selected teams come first, then favorites, then others by
        // label. Example: selected B, favorite A, plain C gives B, A, C.
        val teams = this.teamsUseCase.allTeams().sortedWith(
            compareBy<Team> { it.id !in selectedTeamIds }
                .thenBy { !favoriteTeamUseCase.isFavorite(it) }
                .thenBy { TeamDisplay.format(it, scheduleUseCase.currentSeason(), true, false) }
        )

        return ScoreListFactory.create(
            teams.map { team ->
                ScheduleFilterTeamItem(
                    "team-${team.id}",
                    TeamDisplay.format(team, this.scheduleUseCase.currentSeason(), true, false),
                    this.draftFilterRepository.selectedTeamIds.value.contains(team.id),
                    this.favoriteTeamUseCase.isFavorite(team),
                    this.teamCacheProvider.logoFor(team),
                ) { onItemTap(team.id) }
            }
        )
    }

    public fun onClear() {
        // After clearing, previously selected teams stay at the top, because sorting still uses
        // the snapshot.
        viewModelScope.launch {
            draftFilterRepository.save(emptySet())
            mutableState.value = DraftFilterState(filterItems(), mutableState.value.showFooter)
        }
    }

    public fun onItemTap(teamId: Int) {
        viewModelScope.launch {
            val selected = ListUtils.toggle(draftFilterRepository.selectedTeamIds.value, teamId)
            // This is saved before rebuilding because filterItems reads the checked state from the
            // repository.
            draftFilterRepository.save(selected)
            mutableState.value = DraftFilterState(filterItems(), mutableState.value.showFooter)
        }
    }
}
