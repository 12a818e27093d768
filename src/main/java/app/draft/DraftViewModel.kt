/*
 * Polls the draft for one league, turns each response into round headers and pick rows, and
 * publishes them with a clock of the current, previous and next picks. startRefresh runs a loop
 * that collects the repository flow on the injected dispatcher, caches the last non-null response
 * in draftResponse and rebuilds the list through loadItems, then waits pollInterval before
 * collecting again. loadItems reads only that cached response, so a call made before the first
 * response arrives returns without changing state. onPause cancels the loop, and onResume restarts
 * it on every resume except the first, because init has already started it.
 */
package app.draft

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ads.AnalyticsDispatcher
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.TeamLogoResolver
import app.data.DraftStore
import app.format.logoRes
import app.format.fullDisplayName
import analytics.events.Draft
import com.selterex.domain.response.rounds
import repository.TeamRepository
import app.lifecycle.LifecycleCallbacks
import app.schedule.items.DraftItem
import app.util.isToday
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.getLastRoundAvailable
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DraftViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    private val tracker: AnalyticsDispatcher,
    private val draftRepository: DraftStore,
    private val appConfig: AppConfig,
    private val teamResources: TeamLogoResolver,
    private val resources: DateLabelFormatter,
    private val teamRepository: TeamRepository,
    private val messaging: NoInternetNotifier,
    private val scope: CoroutineDispatcher
) : ViewModel(), LifecycleCallbacks {

    private val leagueId: Int = savedStateHandle.toRoute<Route.Screen.Draft>().leagueId
    private val pollInterval: Duration = 10.minutes
    private var loadJob: Job? = null
    /**
     * Keeps the first onResume from restarting the loop that init has just launched.
     */
    private var firstResume = true
    private var draftResponse: DraftResponse? = null
    private var roundAvailable: Boolean = true
    private val tickInterval: Duration = 20.seconds

    // State
    private val loadingState = MutableStateFlow(DraftItem(true))
    /**
     * Starts as an EmptyMessage, so showDraftEmpty can still swap in the draft-empty text until
     * the first Content is published.
     */
    private val messageState = MutableStateFlow<DraftScreenState>(DraftScreenState.EmptyMessage(R.string.empty_string))

    // Exposed
    val loading: StateFlow<DraftItem> = loadingState.asStateFlow()
    val message: StateFlow<DraftScreenState> = messageState.asStateFlow()

    init {
        startRefresh()
        // Each emission of this setting rebuilds the list from the cached response without
        // fetching again.
        appConfig.settingSixteenFlow.onEach { loadItems() }.launchIn(viewModelScope)
        viewModelScope.launch {
            loadItems()
        }
        // Restarts polling on connectivity changes only while loading still reads refreshing, that
        // is, before any collection has finished.
        connectivityObserver.startCollecting(viewModelScope) {
            if (loadingState.value.refreshing) {
                startRefresh()
            }
        }
    }

    // --- Load

    fun showDraftEmpty() {
        // Never replaces Content, so a cached draft stays visible after a later failed poll.
        if (message.value is DraftScreenState.EmptyMessage) {
            messageState.value = DraftScreenState.EmptyMessage(R.string.draft_empty)
        }
    }

    suspend fun loadItems() {

        val resp = draftResponse ?: return

        roundAvailable = resp.rounds.any { it.toLocalDate().isToday() }
        var hasCurrentPick = false
        // Picks in rounds after this one can never become the current or next pick.
        val lastRoundAvailable = getLastRoundAvailable(resp)
        var headerRound = 0
        var scrollIndex = 0
        var currentPick: DraftPick? = null
        var previousPick: DraftPick? = null
        var nextPick: DraftPick? = null
        var lastPick: DraftPick? = null
        val items = ArrayList<DraftListItem>()

        for (pick in resp.picks) {
            // Each round starts with a header; its date label is dropped once the round has started
            if (pick.round != headerRound) {
                // Rounds are 1-based here, so round 3 reads rounds[2].
                val time = resp.rounds[pick.round - 1]
                val label = if (time.isBefore(LocalDateTime.now())) {
                    null
                } else {
                    "${resources.formatDateOrRelative(time.toLocalDate())} ${resources.formatTime(time)}"
                }
                items.add(Round(pick.round, label))
                headerRound = pick.round
            }
            if (pick.isPicked()) {
                // Points at the item added just before this picked pick. With a header at 0 and
                // picked picks at 1 and 2, it ends at 1, just above the latest pick made.
                scrollIndex = items.size - 1
            }
            // A pick whose team cannot be found is dropped and is never counted as the last,
            // current or next pick.
            val item = toPickItem(pick)
            if (item != null) {
                items.add(item)
                // This runs before currentPick is set, so nextPick is the first kept pick after
                // the current one and never the current pick itself.
                if (nextPick == null && currentPick != null && lastRoundAvailable >= pick.round) {
                    nextPick = pick
                }
                // The first open pick in an available round is the one on the clock
                if (currentPick == null && !pick.isPicked() && lastRoundAvailable >= pick.round) {
                    currentPick = pick
                    // A current pick that opens its round has no previous pick, because lastPick
                    // then belongs to the round before.
                    val last = lastPick
                    if (last != null && last.round == pick.round) {
                        previousPick = last
                    }
                    hasCurrentPick = true
                }
                lastPick = pick
            }
        }

        // Once the last round is over, show the list from the top
        val lastRoundDate = resp.rounds.lastOrNull()?.toLocalDate()
        // The check compares dates, so the list keeps its scroll position through the last round's
        // day and returns to the top from the next day.
        if (lastRoundDate != null && lastRoundDate.isBefore(LocalDate.now())) {
            scrollIndex = 0
        }

        // An empty selection shows every team's picks
        val teamIds = appConfig.selectedTeamIds()
        val visibleItems = if (teamIds.isEmpty()) {
            items.toImmutableList()
        } else {
            // Round headers are always kept, even when the filter removes all of that round's
            // picks.
            items.filter { it is Round || ((it as? Pick)?.teamId ?: -1) in teamIds }.toImmutableList()
        }

        val current = toPickItem(currentPick)
        val clock = if (current == null) {
            null
        } else {
            // Each neighbour is mapped again and may be null if it is missing or its team cannot
            // be found.
            Clock(current, toPickItem(previousPick), toPickItem(nextPick))
        }

        messageState.value = DraftScreenState.Content(visibleItems.toRounds(), clock, scrollIndex, hasCurrentPick)
    }

    suspend fun toPickItem(api: DraftPick?): Pick? {
        if (api == null) return null

        // Without a known team there is no row, and callers treat this like a missing pick.
        val team = teamRepository.findTeam(api.teamId) ?: return null
        val from = api.fromTeamId?.let { teamRepository.findTeam(it) }

        val teamName = team.fullDisplayName()
        val logo = team.logoRes(teamResources, false)
        val fromTeamName = from?.fullDisplayName()

        val player = if (api.isPicked()) {
            val playerName = api.fullName() ?: ""
            val position = api.position
            val school = api.school
            // Headshots are shown only when the setting is on; the other player fields always pass
            // through.
            val headshotUrl = if (appConfig.showHeadshots()) api.info?.pictureUrl else null
            Player(
                playerName,
                position,
                school,
                headshotUrl,
                api.height,
                api.weight,
                api.homeTown,
                api.collegeYear
            )
        } else {
            null
        }

        // A null pickIn counts as false.
        return Pick(
            team.id,
            teamName,
            logo,
            fromTeamName,
            api.round,
            api.roundPick,
            api.overallPick,
            api.pickIn == true,
            api.timeRemaining,
            player
        )
    }

    // --- Refresh

    private fun startRefresh() {
        // Cancelling first ensures that only one polling loop runs at a time.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            while (isActive) {
                // Each pass collects the flow until it completes or fails, then the loop sleeps
                // and collects again.
                draftRepository.draftFlow(leagueId)
                    .onEach { response ->
                        if (response != null) draftResponse = response
                        loadItems()
                    }
                    .catch { messaging.showNoInternetIfOffline() }
                    .flowOn(scope)
                    .collect()
                loadingState.value = DraftItem(false)
                // Shows the empty text only when no response has ever arrived.
                if (draftResponse == null) showDraftEmpty()
                delay(pollInterval)
            }
        }
    }

    override fun onPause() {
        // Cancelling also interrupts the pending delay; onResume starts a new loop that polls at
        // once.
        loadJob?.cancel()
    }

    override fun onResume() {
        if (!firstResume) {
            startRefresh()
        }

        firstResume = false

        viewModelScope.launch {
            // Logs a screen view on every resume, including the first.
            tracker.trackScreenView(Draft.INSTANCE)
        }
    }
}
