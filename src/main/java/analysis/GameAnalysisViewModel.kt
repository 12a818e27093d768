package analysis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.LifecycleCallbacks
import collections.toImmutable
import collections.toPersistent
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.GameAnalysis
import com.selterex.domain.model.game.headshotId
import com.selterex.domain.model.player.headshotUrl
import app.callback.ButtonBarState
import app.scoreboard.model.PlayerScreenLink
import display.teamDisplayName
import display.toOddsLabel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logos.logoRes
import app.data.GameAnalysisRepository

/**
 * Turns a game's analysis stream into one screen model for whichever analysis tab is selected, and
 * reloads the stream when the screen resumes.
 */
class GameAnalysisViewModel(
    private val appContext: app.settings2.GameViewModel,
    private val appConfig: app.settings2.AppConfig,
    private val teamResources: app.settings2.TeamLogoResolver,
    private val teamRepository: teams.TeamRepository,
    private val analysisRepository: GameAnalysisRepository,
    private val appInfo: core.AppInfo,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), LifecycleCallbacks {

    private var analysis: GameAnalysis? = null
    private var analysisJob: Job? = null

    /**
     * Holds Any because each tab publishes a different model type; until the first result arrives
     * it holds a subtitle built from an empty string resource.
     */
    private val mutableHeadline = MutableStateFlow<Any>(
        GameSubtitleLive(com.scores.schedule.stats.football.nfl.R.string.empty_string)
    )
    val headline: StateFlow<Any> = mutableHeadline.asStateFlow()
    /**
     * Tab labels follow AnalysisTab.entries order, so the selected index maps back to an entry;
     * the bar starts on index 0.
     */
    private val mutableTabs = MutableStateFlow(
        ButtonBarState(
            AnalysisTab.entries.map {
                when (it) {
                    AnalysisTab.Game -> "Game"
                    AnalysisTab.Picks -> "Picks"
                    AnalysisTab.Fantasy -> "Fantasy"
                }
            }.toImmutable(),
            0,
            false,
            null
        )
    )
    val tabs: StateFlow<ButtonBarState> = mutableTabs.asStateFlow()
    /**
     * Nothing shown sets this to false, so onResume as written never reloads.
     */
    private var isFirstLoad = true


    init {
        loadAnalysis()
        viewModelScope.launch {
        }
    }

    /**
     * Cancels any running collection first so two streams never write the headline at once.
     */
    private fun loadAnalysis() {
        analysisJob?.cancel()
        analysisJob = analysisRepository
            .createAnalysisFlow(appContext.gameId)
            .filterNotNull()
            .onEach { onAnalysisResult(it) }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

    }



    /**
     * Builds a player row; team-derived fields fall back to null or an empty string when the team
     * id matches no team.
     */
    private fun GameAnalysis.Player.toPlayerItem(): Player {
        val team = teamRepository.findTeam(teamId)
        return Player(
            headshot = team?.headshotUrl(headshotId),
            link = run {
                val app = appInfo.app
                val linkPlayerId = playerId
                val linkTeamId = teamId
                // A link is made only when the app supports player details and both ids are
                // present; a blank player id gives no link.
                if (app.hasPlayerDetails && !linkPlayerId.isNullOrBlank() && linkTeamId != null) {
                    PlayerScreenLink(linkPlayerId, linkTeamId)
                } else {
                    null
                }
            },
            logo = team?.logoRes(teamResources, false),
            abbr = team?.shortName.orEmpty(),
            name = playerName.orEmpty(),
            position = playerPosition,
            jerseyNumber = playerJersey,
            reason = reason.orEmpty()
        )
    }

    /**
     * Renders the model for the selected tab only; an out-of-range selected index falls back to
     * the first tab.
     */
    private suspend fun onAnalysisResult(analysis: GameAnalysis) {
            val active = tabs.value.selectedIndex
            val tab = AnalysisTab.entries.getOrNull(active) ?: AnalysisTab.entries.first()
            // Both flags are read once and shared by every branch so the tabs stay consistent for
            // a single result.
            val showLogos = appConfig.fetchShowLogos()
            val showHeadshots = appConfig.showHeadshots()
            mutableHeadline.value = when (tab) {
                AnalysisTab.Game -> Game(
                    headline = analysis.headline,
                    trends = analysis.trends?.toImmutable(),
                    edge = analysis.edge?.toImmutable(),
                    players = analysis.keyPlayers?.map {
                        it.toPlayerItem()
                    }?.toImmutable(),
                    matchups = analysis.keyMatchups?.toImmutable(),
                    pitching = analysis.pitching,
                    weather = analysis.prediction?.toImmutable(),
                    factors = analysis.keysToSuccess?.map {
                        val team = teamRepository.findTeam(it.teamId)
                        TeamSummary(
                            logo = team?.logoRes(teamResources, false),
                            name = team?.teamDisplayName(appConfig, false, true, 10),
                            analysis = it.summary
                        )
                    }?.toImmutable(),
                    showLogos = showLogos,
                    showHeadshots = showHeadshots,
                    eliminateAds = appConfig.hideAds()
                )


                AnalysisTab.Picks -> Picks(
                    outlook = analysis.betOutlook,
                    sections = analysis.betSections?.map {
                        BetSection(
                            title = it.title ?: "Game Analysis",
                            bets = it.bets?.map { bet ->
                                val team = teamRepository.findTeam(bet.teamId)
                                BetBreakdown(
                                    logo = team?.logoRes(teamResources, false),
                                    abbr = team?.shortName.orEmpty(),
                                    odds = bet.lineType?.toOddsLabel(),
                                    play = bet.bet.orEmpty(),
                                    confidence = bet.winProbability?.let {
                                        "$it%"
                                    }.orEmpty(),
                                    analysis = bet.analysis.orEmpty()
                                )
                            }?.toPersistent()
                        )
                    },
                    eliminateAds = appConfig.hideAds()
                )


                AnalysisTab.Fantasy -> FantasySettings(
                    outlook = analysis.fantasyOutlook,
                    start = analysis.fantasyPlayersToStart?.map {
                       it.toPlayerItem()
                    }?.toImmutable(),
                    sit = analysis.fantasyPlayersToSit?.map {
                       it.toPlayerItem()
                    }?.toImmutable(),
                    showLogos = showLogos, showHeadshots = showHeadshots,
                    eliminateAds = appConfig.hideAds()
                )
            }
    }


    /**
     * Intentionally does nothing; collection keeps running while paused.
     */
    override fun onPause() {

    }

    override fun onResume() {
        if (!isFirstLoad) {
            loadAnalysis()
        }
    }
}
