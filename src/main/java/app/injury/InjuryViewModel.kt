/*
 * Loads injury reports for the current game and turns them into screen state exposed through
 * content. refreshInjuries finds the game's week, cancels any earlier load, and collects the
 * repository flow with upstream work on the injected dispatcher. Each distinct emission goes
 * through buildInjuryContent, which builds an away section and then a home section with
 * buildTeamSection. An error ends that collection and is handed to the notifier. onResume starts a
 * load and onPause cancels it, while connectivity is observed from construction so an offline
 * notice can be shown.
 */
package app.injury

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.player.fullName
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.RosterPlayer
import com.selterex.domain.model.team.Team
import com.selterex.domain.response.TeamInjury
import app.data.InjuryRepository
import analytics.events.Event
import analytics.events.ScheduleRepository
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.lifecycle.LifecycleCallbacks
import app.util.logger
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.label
import app.scoreboard.model.toTeamDisplayOptions
import app.settings2.AppConfig
import app.settings2.notifyOnLoadError
import app.settings2.shouldShowHeadshots
import appinfo.AppInfo
import app.settings2.GameViewModel
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import store.toPracticeCode
import store.toStatusCode

class InjuryViewModel(
    private val gameState: GameViewModel,
    private val scheduleProvider: ScheduleRepository,
    private val injuryRepository: InjuryRepository,
    private val messaging: NoInternetNotifier,
    private val appConfig: AppConfig,
    private val appInfo: Event,
    connectivityObserver: NetworkMonitor,
    private val scope: CoroutineDispatcher,
) : ViewModel(), LifecycleCallbacks {

    /**
     * Starts as a Message holding an empty string resource until the first load replaces it.
     */
    private val contentState = MutableStateFlow<MessageContent>(Message(R.string.empty_string))
    val content: StateFlow<MessageContent> = contentState.asStateFlow()

    /**
     * Holds the one active load, so a new refresh or a pause can cancel it.
     */
    private var refreshJob: Job? = null

    init {
        connectivityObserver.startCollecting(
            scope = viewModelScope,
            collector = ::updateNoInternet,
        )
    }

    /**
     * Only an offline reading triggers a notice; regaining connection does nothing here.
     */
    private suspend fun updateNoInternet(connected: Boolean) {
        if (!connected) messaging.showNoInternetIfOffline()
    }

    private suspend fun buildInjuryContent(list: List<TeamInjury>) {
        // Without a current game there are no team ids to match, so the state is left as it is.
        val game = gameState.game.value ?: return

        // Only the first report for each team id is used; a team with no report gets an empty
        // list.
        val homeInjury = list.firstOrNull { it.teamId == game.homeId }
        // Players whose injury or injury status is null are dropped.
        val homePlayers = homeInjury?.players?.filter { it.injury?.status != null } ?: emptyList()

        val awayInjury = list.firstOrNull { it.teamId == game.awayId }
        val awayPlayers = awayInjury?.players?.filter { it.injury?.status != null } ?: emptyList()

        // Away rows come first, then home; each section holds a header plus either a placeholder
        // or player rows.
        val items = buildList {
            addAll(buildTeamSection(awayPlayers, game.awayTeam, "away"))
            addAll(buildTeamSection(homePlayers, game.homeTeam, "home"))
        }

        // Fall back to the items currently shown when nothing new was built
        val resolved = items.ifEmpty {
            (content.value as? Content)?.items ?: emptyList()
        }

        if (resolved.isEmpty()) {
            // Preseason games get their own empty-state text; every other game type uses the
            // generic one.
            val messageRes = when (game.gameType) {
                GameType.Preseason -> R.string.no_injuries_preseason
                else -> R.string.no_injuries_yet
            }
            contentState.value = Message(messageRes)
            return
        }

        // The headshot flag is read from config each time the rows are built.
        contentState.value = Content(resolved.toImmutableList(), appConfig.shouldShowHeadshots())
    }

    /**
     * Keys combine teamKey and the index within the list, so the third away player gets
     * injury-away-2 and keys stay distinct across both sections.
     */
    private suspend fun buildTeamSection(
        list: List<RosterPlayer>?,
        team: Team?,
        teamKey: String,
    ): List<Destination> {
        // A null team gives an empty name rather than null.
        val teamName = team?.let {
            it.toTeamDisplayOptions(appConfig).label(false)
        }.orEmpty()

        return buildList {
            add(Header(
                key = "injury-header-$teamKey",
                teamName = teamName,
            ))

            // A null or empty list yields the header plus a single placeholder row.
            if (list.isNullOrEmpty()) {
                add(DefaultDestination.INSTANCE)
                return@buildList
            }

            // Status and practice are converted to codes only when present; the headshot needs
            // both a team and the config flag.
            addAll(list.mapIndexed { i, player ->
                Injury(
                    key = "injury-$teamKey-$i",
                    playerName = player.fullName,
                    jersey = player.jersey,
                    position = player.position,
                    status = player.injury?.status?.let { toStatusCode(it) },
                    practice = player.injury?.practice?.let { toPracticeCode(it) },
                    description = player.injury?.description,
                    headshotUrl = if (team != null && appConfig.shouldShowHeadshots()) {
                        player.headshotUrl(team)
                    } else {
                        null
                    },
                    playerLink = run {
                        // A link is built only when the app supports player details, the player id
                        // is non-blank and the team has an id; appInfo must be an AppInfo for the
                        // cast to succeed.
                        val playerId = player.id
                        val teamId = team?.id
                        if (
                            (appInfo as AppInfo).app.hasPlayerDetails &&
                            !playerId.isNullOrBlank() &&
                            teamId != null
                        ) {
                            PlayerScreenLink(
                                playerId = playerId,
                                teamId = teamId,
                            )
                        } else {
                            null
                        }
                    },
                )
            })
        }
    }

    fun refreshInjuries() {
        logger.info("refreshInjuries")
        // With no game or no week for it, this returns before cancelling, so any earlier job keeps
        // running.
        val game = gameState.game.value ?: return
        val week = scheduleProvider.findWeekForGame(game) ?: return

        // Cancelling first keeps a single collector writing contentState.
        refreshJob?.cancel()
        // distinctUntilChanged skips identical consecutive lists; catch sits after onEach so build
        // failures also reach the notifier; flowOn moves the work above it onto the dispatcher,
        // while launchIn collects in viewModelScope.
        refreshJob = injuryRepository.loadInjuries(game.leagueId, week)
            .distinctUntilChanged()
            .onEach { buildInjuryContent(it) }
            .catch { messaging.notifyOnLoadError(game, it) }
            .flowOn(scope)
            .launchIn(viewModelScope)
    }

    override fun onPause() {
        // Clearing the job stops collection while paused; onResume starts a fresh load.
        refreshJob?.cancel()
        refreshJob = null
    }

    override fun onResume() {
        refreshInjuries()
    }
}
