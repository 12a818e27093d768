/*
 * Loads one draft pick, identified by a navigation argument, and turns each repository emission
 * into DraftPickUiState, which the screen reads through uiState. A fetch runs at construction,
 * when the connectivity observer calls back, and on every lifecycle start except the first.
 * fetchJob is the shared handle: each new fetch cancels the previous collection first, and onStop
 * cancels it. Errors become Result failures, which are logged, clear the loading flag and trigger
 * a user-facing failure report.
 */
package com.selterex.app.compose.screen.draft.pick

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.model.TeamDisplay
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.data.repository.DraftDataRepository
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.TeamLookup
import dagger.hilt.android.lifecycle.HiltViewModel
import formatting.nameOf
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.logError
import topbar.TopBarState

/**
 * The onStart and onStop overrides run only if this view model is registered as an observer on
 * some lifecycle owner.
 */
@HiltViewModel
class DraftPickViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    tracker: AnalyticsTracker,
    private val messaging: MessagingService,
    private val teamUseCase: TeamLookup,
    connectivityObserver: ConnectivityObserver,
    private val draftRepository: DraftDataRepository,
    private val teamCacheProvider: TeamCacheProvider,
    private val preferences: AppConfigProvider,
    private val resources: ResourceProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts with no display data, an empty title and loading set to true. It stays that way until
     * the first success or failure.
     */
    private val _uiState = MutableStateFlow(DraftPickUiState(display = null, topBar = TopBarState(title = "", isLoading = true)))
    val uiState = _uiState.asStateFlow()

    /**
     * Falls back to -1 when the argument is missing, and that value is still passed to the
     * repository.
     */
    private val draftPickId: Int = savedStateHandle.get<Int>(ScreenParam.DraftPickId.key) ?: -1

    /**
     * Lets onStart tell the first start, already covered by the init fetch, from later restarts.
     */
    private var initialStart = true
    /**
     * The single running collection; replacing it without cancelling would let two flows write
     * uiState.
     */
    private var fetchJob: Job? = null

    init {
        // Collection runs in viewModelScope, so it stays alive across onStop and lasts as long as
        // the view model.
        connectivityObserver.observe { fetchDraftPick() }.launchIn(viewModelScope)
        fetchDraftPick()

        tracker.track("draft_pick")
    }

    /**
     * With this guard, returning from the background refreshes the pick, but the initial display
     * does not fetch twice.
     */
    override fun onStart(owner: LifecycleOwner) {
        // The first start is skipped because init already fetched the pick
        if (!initialStart) {
            fetchDraftPick()
        }
        initialStart = false
    }

    override fun onStop(owner: LifecycleOwner) {
        fetchJob?.cancel()
    }

    private fun fetchDraftPick() {
        // Cancelling first ensures stale emissions from an earlier subscription cannot overwrite
        // newer state.
        fetchJob?.cancel()
        // Because catch terminates the upstream, a failure ends this collection after one failure
        // result, and nothing more arrives until the next fetch.
        fetchJob = draftRepository.observeDraftPick(draftPickId = draftPickId)
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .onEach { result ->
                result.onSuccess { pick ->
                    val team = teamUseCase.findTeam(teamId = pick.teamId)
                    // If the team is not found, teamName becomes "" and fromTeamName becomes null.
                    // pictureUrl is kept only when both isAvailable and isFullName are true. The
                    // title formats round and roundPick, for example round 2 and pick 15, into
                    // draft_round_pick.
                    _uiState.value = uiState.value.copy(
                        display = DraftPickDisplay(
                            teamName = team?.let { TeamDisplay(it, preferences.isFullName()).format(false) } ?: "",
                            teamColor = teamCacheProvider.colorFor(team),
                            fromTeamName = teamUseCase.findTeam(teamId = pick.fromTeamId)
                                ?.let { TeamDisplay(it, preferences.isFullName()).format(false) },
                            player = DraftPlayerInfo(
                                name = pick.nameOf() ?: "",
                                position = pick.position,
                                school = pick.school,
                                pictureUrl = if (preferences.isAvailable() && preferences.isFullName()) pick.info?.pictureUrl else null,
                                heightInInches = pick.height,
                                weightInPounds = pick.weight,
                                collegeClass = pick.collegeYear,
                                birthPlace = pick.homeTown
                            ),
                            scoutingReport = pick.info?.summary
                        ),
                        topBar = TopBarState(
                            title = resources.getString(
                                R.string.draft_round_pick,
                                pick.round,
                                pick.roundPick
                            ),
                            isLoading = false
                        )
                    )
                }
                // Failure leaves any previously shown display untouched and only turns off
                // loading.
                result.onFailure { error ->
                    logError(this, error, null)

                    _uiState.value = uiState.value.copy(
                        topBar = uiState.value.topBar.copy(isLoading = false)
                    )
                    // This is launched in viewModelScope rather than inside fetchJob, so
                    // cancelling the fetch does not cancel the report.
                    viewModelScope.launch { messaging.reportFailure() }
                }
            }.launchIn(viewModelScope)
    }
}
