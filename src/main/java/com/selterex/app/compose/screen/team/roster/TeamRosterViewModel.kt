/*
 * Turns one team's player stats into the roster screen state. refreshStats looks up the team,
 * cancels the previous collection and collects the repository's stats stream into uiState, where
 * players are filtered, sorted and mapped to rows. Collection is restarted on resume and whenever
 * the connectivity callback fires, and it is cancelled on pause; refreshJob is the handle these
 * paths share. A failure is logged, marks an empty roster and shows an error message.
 */
package com.selterex.app.compose.screen.team.roster

import androidx.compose.runtime.n_2
import androidx.compose.ui.platform.b0_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.material.internal.c_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.domain.model.player.lastFirst
import com.selterex.domain.model.stats.headshotUrl
import com.selterex.domain.model.stats.showInRoster
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.TeamLookup
import kotlin.jvm.internal.f_2
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import listutils.ScoreListFactory
import logging.Logger2
import repository.LeagueRepository
import repository.PlayerStatsRepository

// Loads the roster of the team given by the screen's TeamId parameter.
class TeamRosterViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    appConfigProvider: AppConfigProvider,
    accountStatus: AccountStatus,
    private val leagueRepository: LeagueRepository,
    private val playerStatsRepository: PlayerStatsRepository,
    private val teamLookupUseCase: TeamLookup,
    private val messaging: MessagingService,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * This is required: if the saved state has no TeamId, the non-null assertion throws during
     * construction.
     */
    val teamId: Int = savedStateHandle.get<Int>(ScreenParam.TeamId.key)!!
    /**
     * The state starts with no rows, no empty message and headshots off until the first result
     * arrives.
     */
    private val _uiState = MutableStateFlow(RosterUiState(
        emptyRes = null,
        rows = persistentListOf(),
        showHeadshots = false,
    ))
    val uiState: StateFlow<RosterUiState> = _uiState.asStateFlow()

    /**
     * This is fixed at construction, and rows get a headshot URL only when both the config check
     * and the account check pass.
     */
    private val showHeadshots: Boolean = appConfigProvider.headshotsEnabled() && accountStatus.isEligible()

    /**
     * Holds the current stats collection; each refresh replaces it, and onPause cancels it.
     */
    private var refreshJob: Job? = null

    init {
        // The callback given to onConnected calls refreshStats, so a connectivity event restarts
        // the stats collection.
        connectivityObserver.onConnected { refreshStats() }.launchIn(c_2.K(this))
    }

    // Starts observing the roster stats.
    override fun onResume(owner: LifecycleOwner) {
        refreshStats()
    }

    // Stops observing the roster stats.
    override fun onPause(owner: LifecycleOwner) {
        // onResume() restarts the collection through refreshStats().
        refreshJob?.cancel(null)
    }

    private fun refreshStats() {
        // For an unknown team, the method returns before any cancellation, so a collection that is
        // already running keeps going.
        val team = teamLookupUseCase.getTeam(teamId) ?: return

        // The old job is cancelled first, so it does not run alongside the new collection that
        // replaces it.
        refreshJob?.cancel(null)
        // Players with showInRoster false are dropped. If no player remains, the rows already
        // shown are kept, so an empty result never clears a filled roster. The empty message is
        // set only when there were no rows before either.
        refreshJob = f_2.k0(
            { result ->
                result.fold(
                    onSuccess = { season ->
                        var hasHeadshots = false
                        val rows = (season.roster ?: emptyList())
                            .sortedWith(b0_2(n_2(17), 5))
                            .mapNotNull { player ->
                                if (!player.showInRoster) return@mapNotNull null
                                // The flag turns true once any shown player has a playerId; the
                                // published showHeadshots flag also needs the configured
                                // showHeadshots.
                                if (!hasHeadshots && player.playerId != null) {
                                    hasHeadshots = true
                                }
                                // headshotUrl is built only when showHeadshots is true, and in
                                // that case leagueRepository.league must be non-null or the
                                // assertion throws.
                                RosterEntry(
                                    title = player.lastFirst,
                                    position = player.position,
                                    jerseyNumber = player.jersey,
                                    headshotUrl = if (showHeadshots) player.headshotUrl(leagueRepository.league!!) else null,
                                )
                            }
                            .ifEmpty { uiState.value.rows }
                            .let { list -> ScoreListFactory.of(list) }

                        _uiState.value = RosterUiState(
                            emptyRes = if (rows.isEmpty()) R.string.team_empty_roster else null,
                            rows = rows,
                            showHeadshots = hasHeadshots && showHeadshots,
                        )
                    },
                    onFailure = { error ->
                        Logger2.logError(this, error, null)
                        if (uiState.value.rows.isEmpty()) {
                            // On failure, existing rows stay visible and only an empty roster gets
                            // the empty message; the error message is shown in both cases.
                            _uiState.value = _uiState.value.copy(
                                emptyRes = R.string.team_empty_roster
                            )
                        }
                        c_2.K(this).launch { messaging.showError() }
                    }
                )
            },
            f_2.G(playerStatsRepository.playerStats(team.id)),
        )
            .launchIn(c_2.K(this))
    }
}
