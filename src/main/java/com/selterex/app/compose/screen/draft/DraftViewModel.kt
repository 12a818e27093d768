/*
 * Drives the draft screen: it polls the draft repository, turns the fetched picks into a list of
 * round headers and pick rows, and publishes that list with an on-the-clock summary through state.
 * refreshDraft runs the polling loop. Each response goes through onDraftReceived into
 * draftResponse, and buildItems rebuilds the list from that cached response, so a team-filter
 * change redraws without a new fetch. hasPicksToday, written by buildItems, decides how long the
 * loop waits next. The lifecycle callbacks stop the loop on stop and restart it on every start
 * after the first.
 */
package com.selterex.app.compose.screen.draft

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.b_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.NavigationAction
import com.selterex.app.model.toTeamDisplay
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.data.repository.DraftDataRepository
import com.selterex.data.repository.DraftFilterRepository
import com.selterex.domain.ext.isToday
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.TeamLookup
import java.time.LocalDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.logDebug
import logging.logError
import picks.displayText
import picks.isMade
import toolbar.ToolbarState

class DraftViewModel(
    connectivityObserver: ConnectivityObserver,
    tracker: AnalyticsTracker,
    private val draftRepository: DraftDataRepository,
    private val draftFilterRepository: DraftFilterRepository,
    private val settings: AppConfigProvider,
    private val teamCache: TeamCacheProvider,
    private val resources: ResourceProvider,
    private val teamLookup: TeamLookup,
    private val messaging: MessagingService,
    private val navigationProvider: NavigationProvider,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Only one polling loop should run at a time: refreshDraft cancels this job before starting a
     * new one, and onStop cancels it.
     */
    private var refreshJob: Job? = null
    /**
     * This is the last successful response. It is kept on failure so the previous list stays
     * visible, and it is null until the first success, which makes buildItems return without doing
     * anything.
     */
    private var draftResponse: DraftResponse? = null
    /**
     * This value is passed to b_2.R to get the wait used when no round starts today.
     */
    private val retryInterval = 10
    /**
     * The value is in seconds; refreshDraft multiplies it by 1000 for delay.
     */
    private val refreshInterval = 20

    private val stateFlow = MutableStateFlow(
        DraftListState(
            items = persistentListOf(),
            uiState = ToolbarState(
                resId = R.string.draft,
                backButton = true,
                action = {
                    navigationProvider.navigate(NavigationAction.Back)
                },
            ),
            clockState = null,
            scrollTo = 0,
            scrollImmediately = false,
        ),
    )
    val state = stateFlow.asStateFlow()

    /**
     * It starts true, so the first wait, before any response arrives, uses refreshInterval.
     */
    private var hasPicksToday = true
    /**
     * init already calls refreshDraft, so the first onStart must not start a second loop. Later
     * starts restart the polling that onStop cancelled.
     */
    private var isFirstStart = true

    init {
        refreshDraft()
        viewModelScope.launch {
            // selectedTeamIds exposes a value, so collecting it delivers the current selection at
            // once. Each change reruns buildItems on the cached response.
            draftFilterRepository.selectedTeamIds.collect { buildItems() }
        }
        // The callback restarts polling through refreshDraft, which cancels any running loop
        // first.
        connectivityObserver.state { refreshDraft() }.launchIn(viewModelScope)
        tracker.trackScreen("draft")
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!isFirstStart) {
            refreshDraft()
        }
        isFirstStart = false
    }

    override fun onStop(owner: LifecycleOwner) {
        refreshJob?.cancel()
    }

    private fun onDraftReceived(result: Result<DraftResponse>) {
        result.getOrElse { t ->
            logError(t, null)
            // On failure the items stay as they were; only the toolbar state is replaced with
            // ToolbarState.copyOf of the current one.
            stateFlow.value =
                stateFlow.value.copy(uiState = ToolbarState.copyOf(state.value.uiState))
            viewModelScope.launch {
                messaging.showError()
            }
            return
        }.also {
            draftResponse = it
            buildItems()
        }
    }

    private fun buildItems() {
        val draft = draftResponse ?: return
        val roundStartTimes = draft.roundStartTimes
        val today = roundStartTimes.firstOrNull { it.toLocalDate().isToday }
        hasPicksToday = today != null
        // For example, start times for rounds 1 to 3, where rounds 1 and 2 began before now, give
        // startedRounds = 2. Only picks in rounds 1 and 2 can then be on the clock or up next.
        val startedRounds = roundStartTimes.count { it.isBefore(LocalDateTime.now()) }
        val list = mutableListOf<DraftItem>()
        var round = 0
        var onTheClockPick: DraftPick? = null
        var previousAroundTheClock: DraftPick? = null
        var upNextPick: DraftPick? = null
        var previousPick: DraftPick? = null
        var scrollTo = 0
        var scrollImmediately = false
        // Picks must come grouped by round with round numbers starting at 1. A header is added
        // whenever the round changes, and roundStartTimes[pick.round - 1] needs a start time for
        // every round present.
        draft.picks.forEach { pick ->
            if (pick.round != round) {
                val roundDate = roundStartTimes[pick.round - 1]
                list.add(
                    RoundHeaderState(
                        round = pick.round,
                        date =
                        if (roundDate.isBefore(LocalDateTime.now())) {
                            null
                        } else {
                            "${resources.formatDate(roundDate.toLocalDate())} ${resources.formatTime(roundDate)}"
                        },
                    ),
                )
                round = pick.round
            }
            if (pick.isMade) {
                // This index is taken before this pick's row is added, so it points at the entry
                // just above the last made pick, counted in the unfiltered list. For example, a
                // header at 0 and made picks at 1 and 2 give scrollTo = 1.
                scrollTo = list.size - 1
            }
            // Picks whose team cannot be found produce no row and take no part in the clock
            // tracking below.
            pick.toPickItem()?.let { item ->
                list.add(item)
                // This check runs before the on-the-clock check, so the clock pick is never its
                // own up-next pick. The next listed pick in a started round becomes up next,
                // whether or not it has been made.
                if (
                    upNextPick == null &&
                    onTheClockPick != null &&
                    startedRounds >= pick.round
                ) {
                    upNextPick = pick
                }
                // The first pick not yet made in a started round is on the clock.
                if (onTheClockPick == null && !pick.isMade && startedRounds >= pick.round) {
                    // previousAroundTheClock holds the row listed just before this one, so a last
                    // pick is shown only within the same round; the first pick of a round has
                    // none.
                    if (previousAroundTheClock?.round == pick.round) {
                        previousPick = previousAroundTheClock
                    }
                    scrollImmediately = true
                    onTheClockPick = pick
                    previousAroundTheClock = onTheClockPick
                } else {
                    // Tracking of the previous row continues after the clock pick, but
                    // previousPick is set only once, when the clock pick is found.
                    previousAroundTheClock = pick
                }
            }
        }
        logDebug("scrollIndex: $scrollTo")

        val filter = draftFilterRepository.selectedTeamIds.value
        // An empty team selection shows every pick; otherwise headers always stay and picks are
        // kept only when their teamId is in the selection, with -1 standing for a missing one.
        val filteredList = if (filter.isEmpty()) {
            list.toPersistentList()
        } else {
            list.filter { item ->
                when (item) {
                    is RoundHeaderState -> true
                    else -> filter.contains((item as? PickState)?.teamId ?: -1)
                }
            }.toPersistentList()
        }
        // scrollImmediately is true only when an on-the-clock pick was found, and clockState is
        // null when there is none.
        stateFlow.value = stateFlow.value.copy(
            uiState = ToolbarState.copyOf(
                state.value.uiState,
            ),
            items = filteredList,
            scrollTo = scrollTo,
            scrollImmediately = scrollImmediately,
            clockState =
            onTheClockPick?.toPickItem()?.let { onTheClock ->
                ClockState(
                    pick = onTheClock,
                    lastPick = previousPick.toPickItem(),
                    nextUp = upNextPick.toPickItem(),
                )
            },
        )
    }

    /**
     * The result is null for a null receiver or for a team that teamLookup cannot find. The
     * from-team logo is null when fromTeamId is absent or unknown.
     */
    private fun DraftPick?.toPickItem(): PickState? {
        val pick = this ?: return null
        val team = teamLookup.findTeam(pick.teamId) ?: return null
        val fromTeamId = pick.fromTeamId
        val fromTeam =
            if (fromTeamId != null) {
                teamLookup.findTeam(fromTeamId)
            } else {
                null
            }
        // The row's headshotUrl comes from teamCache.teamColor(team), while the player's picture
        // goes in details. aroundTheClock is true only when pickIn is exactly true, so null counts
        // as false.
        return PickState(
            teamId = team.id,
            logo =
            team
                .toTeamDisplay(
                    settings.showTeamLogos(),
                ).logoUrl(false),
            headshotUrl = teamCache.teamColor(team),
            fromTeamLogo =
            fromTeam?.let {
                it
                    .toTeamDisplay(
                        settings.showTeamLogos(),
                    ).logoUrl(false)
            },
            round = pick.round,
            roundPick = pick.roundPick,
            overallPick = pick.overallPick,
            aroundTheClock = pick.pickIn == true,
            countdown = pick.timeRemaining,
            details =
            if (pick.isMade) {
                // Details exist only for made picks.
                PickDetails(
                    name = pick.displayText.orEmpty(),
                    position = pick.position,
                    school = pick.school,
                    headshotUrl =
                    if (settings.showTeamLogos() && settings.showPlayerImages()) {
                        // The player picture is shown only when both team logos and player images
                        // are enabled.
                        pick.info?.pictureUrl
                    } else {
                        null
                    },
                    height = pick.height,
                    weight = pick.weight,
                    hometown = pick.homeTown,
                    year = pick.collegeYear,
                )
            } else {
                null
            },
        )
    }

    private fun refreshDraft() {
        refreshJob?.cancel()
        refreshJob =
            viewModelScope.launch(dispatcher) {
                while (true) {
                    // Each pass launches a fetch collection in viewModelScope rather than inside
                    // refreshJob, so cancelling the loop does not stop a fetch already under way.
                    // Each result goes to onDraftReceived.
                    draftRepository.fetchDraft().onEach(::onDraftReceived).launchIn(viewModelScope)
                    // Poll every refreshInterval seconds when a round starts today.
                    delay(
                        if (hasPicksToday) {
                            (refreshInterval * 1000L)
                        } else {
                            // Otherwise the wait is the value b_2.R returns for retryInterval.
                            b_2.R(retryInterval)
                        },
                    )
                }
            }
    }
}
