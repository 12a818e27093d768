/*
 * Builds the flat list behind a team depth chart screen and publishes it through uiState.
 * loadDepthChart subscribes to the player stats stream for the team named in the saved-state
 * arguments and cancels any earlier subscription. It runs again on lifecycle start and on each
 * connectivity emission, and onStop cancels it. Each success turns the data into position headers
 * with player rows, then a placeholder, then non-active players grouped under status headers.
 * Failures log, send a failure report and show the empty message only when nothing is displayed
 * yet.
 */
package com.selterex.app.viewmodel.team

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.domain.model.player.PlayerStatus
import com.selterex.domain.model.player.fullName
import com.selterex.domain.model.stats.RosterPlayer
import com.selterex.domain.model.stats.headshotUrl
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.TeamLookup
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger2
import repository.LeagueRepository
import repository.PlayerStatsRepository

public class TeamDepthChartViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    private val leagueRepository: LeagueRepository,
    private val subscriptionUseCase: AppConfigProvider,
    private val playerStatsRepository: PlayerStatsRepository,
    private val teamUseCase: TeamLookup,
    private val messaging: MessagingService,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * The team id must be in saved state as a Number; a missing value throws during construction.
     */
    private val teamId: Int = savedStateHandle.get<Number>(ScreenParam.TeamId.key)!!.toInt()

    private val mutableUiState = MutableStateFlow(
        DepthChartUiState(emptyMessage = null, items = persistentListOf(), showHeadshots = false)
    )

    public val uiState: StateFlow<DepthChartUiState> = mutableUiState.asStateFlow()

    /**
     * Sorts by statusSortKey; a null status gives a null key, which compareBy orders before all
     * non-null keys.
     */
    private val rosterComparator = compareBy<RosterPlayer> { p -> p.status?.let { statusSortKey(it) } }

    private val emptyMessageRes = R.string.team_empty_depth_chart

    init {
        // Each emission of the onConnected flow reloads for the life of viewModelScope,
        // independent of onStart and onStop.
        connectivityObserver.onConnected { loadDepthChart() }.launchIn(viewModelScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        loadDepthChart()
    }

    override fun onStop(owner: LifecycleOwner) {
        refreshJob?.cancel()
    }

    private var refreshJob: Job? = null

    private fun loadDepthChart() {
        // If the team lookup yields null, nothing loads and any previous job keeps running.
        val team = teamUseCase.getTeam(teamId) ?: return

        // Cancelling first keeps one stats collection alive, so repeated onStart and reconnect
        // calls do not stack subscriptions.
        refreshJob?.cancel()

        // flowOn(Dispatchers.Default) moves the upstream work, including the list building in
        // onEach, off the caller's dispatcher; launchIn returns the Job kept for cancellation.
        refreshJob = playerStatsRepository.getStats(team.id)
            .asResult()
            .onEach { response ->
                response.fold(onSuccess = { light ->
                    val showHeadshots = subscriptionUseCase.isSubscribed() && subscriptionUseCase.hasHeadshots()

                    // Flat list of header and row items
                    val flat = mutableListOf<AnyListItem>()

                    // Depth chart positions
                    light.depthChart?.forEach { dc ->
                        flat.add(ListItem.DepthChartHeaderItem(label = dc.label))
                        // rosterIndexes point into light.roster; an index past the roster's end,
                        // or a null roster, is skipped without a row.
                        dc.rosterIndexes.forEach { rosterIndex ->
                            val player = light.roster?.getOrNull(rosterIndex.toInt())
                            if (player != null) flat.add(buildPlayerItem(player, showHeadshots))
                        }
                    }

                    flat.add(ListItem.PlaceholderItem)

                    // Non-active players grouped by status
                    val byStatus = light.roster
                        ?.filter { it.status != PlayerStatus.Active }
                        ?.sortedWith(rosterComparator)
                        ?: emptyList()

                    var lastGroup = ""
                    byStatus.forEach { player ->
                        val statusLabel = when (player.status) {
                            PlayerStatus.Active -> "Active"
                            PlayerStatus.Exempt -> "Exempt"
                            PlayerStatus.InjuredReserve -> "Injured Reserve (IR)"
                            PlayerStatus.Retired -> "Retired"
                            PlayerStatus.PracticeSquad -> "Practice Squad"
                            PlayerStatus.Suspended -> "Suspended"
                            PlayerStatus.NonFootballRelatedInjury -> "Non-Football Injury"
                            PlayerStatus.UnsignedDraftPick -> "Unsigned Draft Pick"
                            PlayerStatus.PhysicallyUnableToPerform -> "Physically Unable To Perform (PUP)"
                            null -> ""
                        }
                        // The list is sorted by status key, so equal statuses sit next to each
                        // other and a header is added only when the label changes. Example:
                        // Suspended, Suspended, InjuredReserve gives the headers Suspended and
                        // Injured Reserve (IR), with two rows and one row. A null status has the
                        // label "", which equals the initial lastGroup, so those players, sorted
                        // first, get no header.
                        if (statusLabel != lastGroup) {
                            lastGroup = statusLabel
                            flat.add(ListItem.DepthChartHeaderItem(label = statusLabel))
                        }
                        flat.add(buildPlayerItem(player, showHeadshots))
                    }

                    val stableItems = if (flat.isEmpty()) {
                        uiState.value.items
                    } else {
                        flat.toImmutableList()
                    }

                    mutableUiState.value = DepthChartUiState(
                        emptyMessage = if (stableItems.isEmpty()) emptyMessageRes else null,
                        items = stableItems,
                        showHeadshots = showHeadshots,
                    )
                }, onFailure = {
                    Logger2.logError(this, it, "onPlayerStatsFailed")
                    if (uiState.value.items.isEmpty()) {
                        // Existing items stay on screen after a failure; the empty message is set
                        // only when there were none.
                        mutableUiState.value = uiState.value.copy(emptyMessage = emptyMessageRes)
                    }
                    viewModelScope.launch { messaging.sendFailureReport() }
                })
            }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
    }

    /**
     * headshotUrl is null when headshots are off and an empty string when they are on but no URL
     * exists, so the two cases give different values; league must then be non-null or the !!
     * throws.
     */
    private fun buildPlayerItem(player: RosterPlayer, showHeadshot: Boolean) =
        ListItem.DepthChartRowItem(
            playerName = player.fullName,
            position = player.position,
            jerseyNumber = player.jersey,
            injury = player.injury?.let { injury ->
                ListItem.DepthChartRowItem.InjuryItem(
                    status = injury.status?.let { s -> injuryStatusRes(s) },
                    practiceStatus = injury.practice?.let { p -> injuryPracticeRes(p) },
                    description = injury.description,
                )
            },
            headshotUrl = if (showHeadshot) (player.headshotUrl(leagueRepository.league!!) ?: "") else null,
        )

    /**
     * Lower keys sort first; the gaps between keys do not affect order. Example: UnsignedDraftPick
     * (1) lists before Suspended (2), and PracticeSquad (14) comes last.
     */
    private fun statusSortKey(status: PlayerStatus): Int = when (status) {
        PlayerStatus.Active                    -> 0
        PlayerStatus.UnsignedDraftPick         -> 1
        PlayerStatus.Suspended                 -> 2
        PlayerStatus.InjuredReserve            -> 4
        PlayerStatus.PhysicallyUnableToPerform -> 6
        PlayerStatus.NonFootballRelatedInjury  -> 8
        PlayerStatus.Retired                   -> 10
        PlayerStatus.Exempt                    -> 12
        PlayerStatus.PracticeSquad             -> 14
    }
}
