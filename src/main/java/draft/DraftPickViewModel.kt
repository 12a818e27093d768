/*
 * Reads the team id and overall pick number from the navigation route, looks up the team, and
 * loads that pick in the team's league, turning each result into a Pick pushed to messageFlow.
 * Loading starts in init, again whenever the network monitor invokes its callback, and on each
 * resume after the first. Pause cancels the running collection. The single job field is shared by
 * every load, and each load cancels the previous one first. pickStateFlow carries the refreshing
 * flag and a theme colour.
 */
package draft

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ads.AnalyticsDispatcher
import app.data.DraftPickStore
import app.draft.fullName
import app.format.logoRes
import app.format.themeColor
import app.lifecycle.LifecycleCallbacks
import app.schedule.items.PlayerState
import app.format.fullDisplayName
import androidx.compose.ui.graphics.Color
import analytics.events.DraftPick as DraftPickEvent
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.TeamLogoResolver
import theming.ThemeResolver
import repository.TeamRepository
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.model.team.Team
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

class DraftPickViewModel(
    savedStateHandle: SavedStateHandle,
    private val tracker: AnalyticsDispatcher,
    private val messaging: NoInternetNotifier,
    private val teamRepository: TeamRepository,
    connectivityObserver: NetworkMonitor,
    private val draftPickRepository: DraftPickStore,
    private val teamResources: TeamLogoResolver,
    private val appConfig: AppConfig,
    private val resources: DateLabelFormatter,
    private val scope: CoroutineDispatcher,
) : ViewModel(), LifecycleCallbacks {

    private val route = savedStateHandle.toRoute<Route.Screen.DraftPick>()
    private val teamId = route.teamId
    private val overallPick = route.overallPick

    /**
     * When no team matches, loadDraftPick does nothing and messageState keeps its initial Message.
     */
    private val team: Team? = teamRepository.findTeam(teamId)

    // The first resume follows the load started in init, so it does not reload.
    private var skipResume = true

    /**
     * Only one collection should run at a time, so both loadDraftPick and onPause cancel this
     * before anything else.
     */
    private var job: Job? = null

    /**
     * getTeamId reads team, so team must be declared above this initializer or it would still be
     * null here.
     */
    private val pickState = MutableStateFlow(
        PlayerState("", true, getTeamId()),
    )
    val pickStateFlow: StateFlow<PlayerState> = pickState.asStateFlow()

    // Holds either a Message or the loaded Pick.
    private val messageState = MutableStateFlow<Any>(Message(R.string.empty_string))
    val messageFlow: StateFlow<Any> = messageState.asStateFlow()

    init {
        connectivityObserver.startCollecting(viewModelScope) {
            loadDraftPick()
        }

        loadDraftPick()
    }

    /**
     * The check keeps a loaded Pick from being replaced by the empty message.
     */
    fun showEmptyMessage() {
        if (messageFlow.value is Message) messageState.value = Message(R.string.draft_pick_empty)
    }

    fun loadDraftPick() {
        job?.cancel()

        team?.let { team ->
            val leagueId = team.leagueId

            pickState.value = pickState.value.copy(refreshing = true)

            // filterNotNull comes before onEmpty, so a flow that emits only nulls and then
            // completes still shows the empty message. flowOn moves the upstream work to the
            // injected dispatcher, and launchIn ties the collection to viewModelScope.
            job = draftPickRepository.draftPickFlow(overallPick, leagueId)
                .distinctUntilChanged()
                .filterNotNull()
                .map(::onDraftPickResult)
                .onEmpty { showEmptyMessage() }
                .flowOn(scope)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns the route team's theme colour, or without a team the colour resolved from the
     * configured app theme.
     */
    fun getTeamId(): Color {
        return team?.themeColor() ?: ThemeResolver.colorOf(appConfig.theme, teamRepository)
    }

    /**
     * The title and logo come from the team named in the pick, which may differ from the route
     * team, while the colours still come from the route team through getTeamId.
     */
    suspend fun onDraftPickResult(draftPick: DraftPick) {
        val team = teamRepository.findTeam(draftPick.teamId)
        pickState.value = pickState.value.copy(color = getTeamId())

        val title = team?.let {
            team.fullDisplayName()
        } ?: ""
        val logoUrl = team?.logoRes(teamResources, true)
        val titleColor = getTeamId()
        val subtitle = resources.getFormattedString(
            R.string.draft_round_pick, draftPick.round, draftPick.roundPick
        )
        // Null when the pick has no known source team.
        val otherTeam = teamRepository.findTeam(draftPick.fromTeamId)?.let {
            it.fullDisplayName()
        }

        val playerName = draftPick.fullName() ?: ""
        val playerPhoto = if (appConfig.showHeadshots()) {
            draftPick.info?.pictureUrl
        } else null

        val homeTown = draftPick.homeTown

        // Only non-blank fields are added, in the order YEAR, HEIGHT, WEIGHT. For example, a blank
        // height gives the two entries YEAR and WEIGHT.
        val stats = buildList {
            if (!draftPick.collegeYear.isNullOrBlank()) {
                add(Stat("YEAR", draftPick.collegeYear.toString()))
            }
            if (!draftPick.height.isNullOrBlank()) {
                add(Stat("HEIGHT", draftPick.height.toString()))
            }
            if (!draftPick.weight.isNullOrBlank()) {
                add(Stat("WEIGHT", draftPick.weight.toString()))
            }
        }.toImmutableList()

        val player = Player(
            playerName, draftPick.position, draftPick.school, playerPhoto, homeTown, stats
        )

        val summary = draftPick.info?.summary

        val pickData = Pick(
            title, logoUrl, otherTeam, subtitle, player, summary, titleColor
        )

        // Once a Pick is stored, showEmptyMessage no longer changes this value.
        messageState.value = pickData
    }

    override fun onPause() {
        job?.cancel()
    }

    /**
     * The first resume only clears the flag. Later resumes reload, because onPause cancelled the
     * job. A screen view is tracked on every resume.
     */
    override fun onResume() {
        if (!skipResume) {
            loadDraftPick()
        }

        skipResume = false

        viewModelScope.launch {
            tracker.trackScreenView(DraftPickEvent(overallPick))
        }
    }
}
