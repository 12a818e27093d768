/*
 * ViewModel for a schedule screen that keeps a UI state with a header (expanded, refreshing and
 * filter flags) and reloads the schedule when the schedule repository reports updates. Two
 * collectors start in init: one reacts to repository updates, the other mirrors filter changes
 * into the header. A polling loop refreshes live games on a delay, and tap handlers navigate to
 * filters, toggle expansion, clear filters or log analytics.
 */
package com.selterex.app.compose.screen.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selterex.app.compose.navigation.FilterNavigationRoute
import com.selterex.app.model.AppSettings
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.SelteRexMessagingService
import com.selterex.app.provider.navigate
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.ScheduleRepository
import extensions.isFootball
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import repository.ScheduleFilterRepository

internal class ScheduleViewModel(
    private val filterRepository: ScheduleFilterRepository,
    private val messagingService: SelteRexMessagingService,
    private val navigationProvider: NavigationProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val settings: AppSettings,
    private val scheduleRepository: ScheduleRepository,
) : ViewModel() {

    // region Initial Load

    init {
        setRefreshAction { loadSchedule() }
        viewModelScope.launch {
            scheduleRepository.updates
                .filterNot { uiState.value.header.isRefreshing }
                .collect {
                    // The header is collapsed and hasActiveFilters cleared before the reload
                    // starts.
                    mutableState.emit(
                        uiState.value.copy(
                            header = uiState.value.header.copy(
                                isExpanded = false,
                                hasActiveFilters = false,
                            )
                        )
                    )
                    loadSchedule()
                }
        }
        viewModelScope.launch {
            // Only the filtersActive flag follows the filter change; this collector triggers no
            // reload.
            filterRepository.filterChanged.collect {
                mutableState.emit(
                    uiState.value.copy(
                        header = uiState.value.header.copy(
                            filtersActive = it.isFiltered,
                        )
                    )
                )
            }
        }
    }

    // endregion

    // region Refresh

    // Polls live games until the launching scope is cancelled.
    private fun fetchLiveGames() {
        viewModelScope.launch {
            // Live game ids are fetched once, before polling begins.
            liveGameIds = scheduleRepository.fetchLiveGameIds()
            while (isActive) {
                // isRefreshing is set only for the span of each refreshLiveGames call.
                mutableState.value = uiState.value.copy(header = uiState.value.header.copy(isRefreshing = true))
                val hasInProgressGames =
                    scheduleRepository.gameRepository.refreshLiveGames(settings.league.id, 1)
                mutableState.value = uiState.value.copy(header = uiState.value.header.copy(isRefreshing = false))
                // When no game is in progress the messaging service is told, but the loop keeps
                // polling.
                if (!hasInProgressGames) {
                    messagingService.onLiveGamesEnded()
                }
                delay(gameRefreshDelay())
            }
        }
    }

    private fun refreshSchedule(
        dateOrFilterChange: Boolean,
    ) {
        viewModelScope.launch {
            val team = currentTeam()
            // Non-football leagues take the daily-sports path; the result replaces the whole UI
            // state, header included.
            val scheduleFull = if (!settings.isFootball()) {
                scheduleForDailySports(dateOrFilterChange, team)
            } else {
                scheduleForFootball(dateOrFilterChange, team)
            }
            mutableState.value = scheduleFull
        }
    }

    // endregion

    // region Helpers

    private fun onFilterIconTap() {
        navigationProvider.navigate(
            FilterNavigationRoute,
        )
    }

    private fun onTitleTap() {
        scheduleExpanded(!uiState.value.header.isExpanded)
    }

    private fun onClearFiltersTap() {
        viewModelScope.launch {
            // Filters are reset first, and refreshAfterClear runs in the same coroutine only after
            // setFilters returns.
            filterRepository.setFilters(
                ScheduleFilters.empty,
            )
            refreshAfterClear()
        }
    }

    private fun onTeamBannerTap(showTeams: Boolean) {
        viewModelScope.launch {
            // With showTeams true, the event is logged with tapped = "yes".
            val yesOrDismiss = if (showTeams) "yes" else "dismiss"
            analyticsTracker.trackEvent(
                "team_favorite_banner",
                mapOf("tapped" to yesOrDismiss),
            )
        }
    }

    // endregion
}
