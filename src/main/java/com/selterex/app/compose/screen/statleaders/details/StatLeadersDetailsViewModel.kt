/*
 * Builds the detail list for one stat-leaders tab and section, either player leaders or team
 * rankings depending on the current filter type, and publishes it through a StateFlow. Loading
 * starts from the connectivity observer's callback and from onStart, and stops in onStop. Every
 * load cancels the previous collection held in statsJob, so only one repository flow feeds the
 * state at a time. Each emission arrives as a result that holds either a value or an exception.
 * Successes become a big header, a header and ranked rows. Failures keep rows already shown and
 * only fall back to an empty message when nothing is on screen.
 */
package com.selterex.app.compose.screen.statleaders.details

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.compose.screen.statleaders.BigHeaderItem
import com.selterex.app.compose.screen.statleaders.HeaderItem
import com.selterex.app.compose.screen.statleaders.RowItem
import com.selterex.app.compose.screen.statleaders.StatLeadersState
import com.selterex.app.model.logoUrl
import com.selterex.app.model.teamName
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.domain.model.config.StatLeadersFilter
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.player.fullName
import com.selterex.domain.model.stats.season.TeamSeasonStats
import com.selterex.domain.model.stats.season.statLeadersConfig
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.TeamLookup
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger2
import repository.PlayerStatLeadersRepository
import repository.TeamSeasonStatsSource
import team.displayName
import util.toScoreList

/**
 * onStart and onStop only run when this instance is added as an observer to a lifecycle; otherwise
 * loading depends on the connectivity callback alone.
 */
@HiltViewModel
internal class StatLeadersDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    tracker: AnalyticsTracker,
    private val playerStatLeadersRepository: PlayerStatLeadersRepository,
    private val teamSeasonStatsRepository: TeamSeasonStatsSource,
    private val teamRepository: TeamLookup,
    private val displaySettings: AppConfigProvider,
    private val filterState: AccountStatus,
    private val messaging: MessagingService,
    private val teamCacheProvider: TeamCacheProvider,
    val navigationProvider: NavigationProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the single repository collection started by loadStats; it is replaced, and the old one
     * cancelled, on each load.
     */
    private var statsJob: Job? = null

    /**
     * The full-team-name flag is computed once, at construction, from both settings and is not
     * refreshed on later loads.
     */
    private val _uiState = MutableStateFlow(value = StatLeadersDetailsUiState(
        title = "",
        items = persistentListOf(),
        isTeamNameFullNameEnabled = displaySettings.isEnabled && filterState.isEnabled,
        emptyMessage = null,
    ))
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Tab and section indexes come from navigation arguments and default to 0; out-of-range values
     * produce no rows because every lookup uses getOrNull.
     */
    private val tabIndex: Int =
        savedStateHandle.get<Int>(ScreenParam.TabIndex.key) ?: 0
    private val sectionIndex: Int =
        savedStateHandle.get<Int>(ScreenParam.SectionIndex.key) ?: 0

    init {
        // loadStats is handed to the observer as its callback, and the returned flow is collected
        // for the ViewModel's lifetime, independent of statsJob.
        connectivityObserver.observe { loadStats() }
            .launchIn(scope = viewModelScope)

        // Tracked once per ViewModel instance, not on every load.
        tracker.track(type = "stat_leaders_details")
    }

    override fun onStart(owner: LifecycleOwner) {
        // Reloading on each start refreshes data after returning to the screen; the cancel inside
        // loadStats prevents a second parallel collection.
        loadStats()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Stops state updates while the screen is not visible; the connectivity collection keeps
        // running.
        statsJob?.cancel()
    }

    private fun loadStats() {
        // ALL passes a null division to the repositories.
        val division = when (filterState.current.filter) {
            StatLeadersFilter.Filter.FBS -> CollegeDivision.FBS
            StatLeadersFilter.Filter.FCS -> CollegeDivision.FCS
            StatLeadersFilter.Filter.ALL -> null
        }
        // Without this cancel, repeated calls from onStart and the connectivity callback would
        // stack collectors writing the same state.
        statsJob?.cancel()
        // The filter type is read at call time, so a changed filter only takes effect on the next
        // loadStats.
        statsJob = when (filterState.current.type) {
            StatLeadersFilter.Type.PLAYER -> {
                playerStatLeadersRepository.load(division = division)
                    .asResult()
                    .onEach { result ->
                        val response = result.getOrNull()
                        // A failed result carries an exception; a successful one carries the
                        // response read above.
                        val exception = result.exceptionOrNull()
                        when {
                            exception != null -> {
                                Logger2.logError(subject = this@StatLeadersDetailsViewModel, error = exception, message = "onPlayerStatsFailed")
                                // When rows are already shown, the failure is only logged and the
                                // stale list stays; the empty message and failure notice appear
                                // only on an empty screen.
                                if (_uiState.value.items.isEmpty()) {
                                    _uiState.value = _uiState.value.copy(emptyMessage = R.string.stat_leaders_player_empty)
                                    viewModelScope.launch { messaging.showFailure() }
                                }
                            }
                            else -> {
                                // Rows are built only when both the tab and the section exist;
                                // otherwise the list stays empty and the fallback below applies.
                                val items = buildList<StatLeadersState.Item> {
                                    // A successful result is expected to hold a response; a null
                                    // one throws here.
                                    requireNotNull(value = response).sections.getOrNull(index = tabIndex)?.stats?.getOrNull(index = sectionIndex)?.let { stat ->
                                        add(element = BigHeaderItem(id = "big-header", title = stat.label, description = stat.condition))
                                        // Both header ids are fixed strings, so they stay stable
                                        // across reloads.
                                        add(element = HeaderItem(id = "header", text = stat.abbreviation, type = StatLeadersState.Item.Type.Player))
                                        // Row ids follow the list position, for example
                                        // "player-0", and only the first row is marked isFirst.
                                        // Details join jersey and position with a space, such as
                                        // "12 QB", or just "12" when position is null. A team not
                                        // found by lookup leaves the name and logo empty and
                                        // teamId null.
                                        addAll(elements = stat.players.mapIndexed { index, leader ->
                                            val team = teamRepository.find(uid = leader.teamId)
                                            RowItem(
                                                id = "player-$index",
                                                rank = leader.rank,
                                                name = leader.fullName,
                                                details = listOfNotNull(leader.jersey, leader.position).joinToString(separator = " "),
                                                stat = leader.stat,
                                                teamName = team?.displayName.orEmpty(),
                                                teamPictureUrl = team?.logoUrl.orEmpty(),
                                                isFirst = index == 0,
                                                teamKey = teamCacheProvider.cacheIdFor(team),
                                                type = StatLeadersState.Item.Type.Player,
                                                teamId = team?.id,
                                            )
                                        })
                                    }
                                }.ifEmpty { _uiState.value.items }.toScoreList()
                                // Because an empty build falls back to the previous items, a
                                // success with no rows after a list of 10 still shows those 10 and
                                // clears the empty message; the message only appears when both are
                                // empty.
                                _uiState.value = _uiState.value.copy(
                                    title = requireNotNull(value = response).sections.getOrNull(index = tabIndex)?.label.orEmpty(),
                                    items = items,
                                    emptyMessage = R.string.stat_leaders_player_empty.takeIf { items.isEmpty() },
                                )
                            }
                        }
                    }
                    .launchIn(scope = viewModelScope)
            }
            // Same flow as the player branch, but over team season stats, with rank and stat
            // picked by sectionIndex.
            StatLeadersFilter.Type.TEAM -> {
                teamSeasonStatsRepository.load(division = division)
                    .asResult()
                    .onEach { result ->
                        val sections = result.getOrNull()
                        // A failed result carries an exception; a successful one carries the
                        // sections read above.
                        val exception = result.exceptionOrNull()
                        when {
                            exception != null -> {
                                // The error message tag differs from the player branch so the two
                                // sources can be told apart in logs.
                                Logger2.logError(subject = this@StatLeadersDetailsViewModel, error = exception, message = "onTeamStatsFailed")
                                // As with players, the empty message and failure notice only
                                // appear when no rows are on screen.
                                if (_uiState.value.items.isEmpty()) {
                                    _uiState.value = _uiState.value.copy(emptyMessage = R.string.stat_leaders_team_empty)
                                    viewModelScope.launch { messaging.showFailure() }
                                }
                            }
                            else -> {
                                // A null sections value becomes an empty list, so no rows are
                                // built.
                                val items = buildList<StatLeadersState.Item> {
                                    // The tab picks the section and sectionIndex picks its stat
                                    // config; a missing config leaves the headers with empty text
                                    // but rows are still built.
                                    val section = sections.orEmpty().getOrNull(index = tabIndex)
                                    val config = section?.statLeadersConfig?.getOrNull(index = sectionIndex)
                                    // Teams are sorted by their rank for this stat in ascending
                                    // order, with missing ranks last, and ties are broken by
                                    // display name; ranks 2, null, 1 give the order 1, 2, null.
                                    section?.teamStats
                                        ?.sortedWith(comparator = compareBy<TeamSeasonStats, Int?>(nullsLast()) { it.ranks?.getOrNull(index = sectionIndex) }.thenBy(selector = ::teamNameForSort))
                                        ?.let { stats ->
                                            add(element = BigHeaderItem(
                                                id = "big-header",
                                                title = config?.label.orEmpty(),
                                                description = null,
                                            ))
                                            // This header uses the Team type, so the list renders
                                            // the team layout.
                                            add(element = HeaderItem(id = "header", text = config?.abbreviation.orEmpty(), type = StatLeadersState.Item.Type.Team))
                                            addAll(elements = stats.mapIndexed { index, team ->
                                                val teamStat = teamRepository.find(uid = team.teamId)
                                                // A missing rank shows "-", and a missing stat shows
                                                // an empty string. The name is formatted differently
                                                // for the first row, and ids keep the "player-"
                                                // prefix.
                                                RowItem(
                                                    id = "player-$index",
                                                    rank = team.ranks?.getOrNull(index = sectionIndex)?.toString() ?: "-",
                                                    name = teamStat?.teamName(
                                                        displaySettings.isEnabled,
                                                        true
                                                    )?.format(isFirst = index == 0).orEmpty(),
                                                    stat = team.stats.getOrNull(index = sectionIndex).orEmpty(),
                                                    details = null,
                                                    teamName = teamStat?.displayName.orEmpty(),
                                                    teamPictureUrl = teamStat?.logoUrl.orEmpty(),
                                                    isFirst = index == 0,
                                                    teamKey = teamCacheProvider.cacheIdFor(team = teamStat),
                                                    type = StatLeadersState.Item.Type.Team,
                                                    teamId = teamStat?.id,
                                                )
                                            })
                                        }
                                }.ifEmpty { _uiState.value.items }.toScoreList()
                                // The title falls back to "Team" when the section name is missing
                                // or blank.
                                _uiState.value = _uiState.value.copy(
                                    title = sections.orEmpty().getOrNull(index = tabIndex)?.name.orEmpty().takeIf(predicate = String::isNotBlank) ?: "Team",
                                    items = items,
                                    emptyMessage = R.string.stat_leaders_team_empty.takeIf { items.isEmpty() },
                                )
                            }
                        }
                    }
                    .launchIn(scope = viewModelScope)
            }
        }
    }

    /**
     * Runs a team lookup on every comparison the sort makes; unknown teams sort as an empty name,
     * ahead of named teams with the same rank.
     */
    private fun teamNameForSort(stats: TeamSeasonStats): String =
        teamRepository
            .find(uid = stats.teamId)
            ?.displayName
            .orEmpty()
}
