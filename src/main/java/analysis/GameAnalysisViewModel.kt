/*
 * Keeps one game's analysis and renders it as the screen model of the selected tab. loadAnalysis
 * collects the analysis source for appContext.gameId, stores each non-null value in analysis and
 * passes it to onAnalysisResult, which builds a Game, Picks or Fantasy model and writes it to
 * headline. The tab bar state lives in tabs; onToggle moves its selected index and renders the
 * stored analysis again, so a tab switch never refetches. Team lookups, logo resources and app
 * settings are read anew on every render.
 */
package analysis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.LifecycleCallbacks
import kotlinx.collections.immutable.toImmutableList as toImmutable
import kotlinx.collections.immutable.toPersistentList as toPersistent
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.GameAnalysis
import com.selterex.domain.model.game.headshotId
import com.selterex.domain.model.player.headshotUrl
import app.callback.ButtonBarState
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.toTeamDisplayOptions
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
import app.format.logoRes

class GameAnalysisViewModel(
    private val appContext: app.settings2.GameViewModel,
    private val appConfig: app.settings2.AppConfig,
    private val teamResources: app.settings2.TeamLogoResolver,
    private val teamRepository: repository.TeamRepository,
    private val analysisRepository: GameAnalysisSource,
    private val appInfo: appinfo.AppInfo,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), LifecycleCallbacks {

    /**
     * Latest emitted analysis, kept so a tab switch can render it again; null until the first
     * emission.
     */
    private var analysis: GameAnalysis? = null
    /**
     * The running collection; loadAnalysis cancels it first so two collections never both write
     * headline.
     */
    private var analysisJob: Job? = null

    /**
     * Typed Any because it holds a Message before the first result and a Game, Picks or Fantasy
     * model afterwards.
     */
    private val mutableHeadline = MutableStateFlow<Any>(
        Message(com.scores.schedule.stats.football.nfl.R.string.empty_string)
    )
    val headline: StateFlow<Any> = mutableHeadline.asStateFlow()
    /**
     * Labels follow AnalysisTab.entries order, so selected index i always means entries[i]; the
     * bar starts on index 0, the Game tab.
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
    private var isFirstLoad = true


    init {
        loadAnalysis()
        viewModelScope.launch {
        }
    }

    private fun loadAnalysis() {
        analysisJob?.cancel()
        analysisJob = analysisRepository
            .createAnalysisFlow(appContext.gameId)
            .filterNotNull()
            .onEach {
                analysis = it as GameAnalysis
                onAnalysisResult(it)
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

    }



    /**
     * The team found by teamId feeds headshot, logo and short name; an unknown team leaves
     * headshot and logo null and the short name empty.
     */
    private fun GameAnalysis.Player.toPlayerItem(): Player {
        val team = teamRepository.findTeam(teamId)
        return Player(
            headshotUrl = team?.headshotUrl(headshotId),
            playerLink = run {
                // Copied into locals so the null and blank checks below smart-cast them for
                // PlayerScreenLink.
                val app = appInfo.app
                val linkPlayerId = playerId
                val linkTeamId = teamId
                // A link exists only when the app supports player details, the player id is
                // non-blank and the team id is present; an id of only spaces gives no link.
                if (app.hasPlayerDetails && !linkPlayerId.isNullOrBlank() && linkTeamId != null) {
                    PlayerScreenLink(linkPlayerId, linkTeamId)
                } else {
                    null
                }
            },
            teamLogo = team?.logoRes(teamResources, false),
            teamShortName = team?.shortName.orEmpty(),
            playerName = playerName.orEmpty(),
            playerPosition = playerPosition,
            playerJersey = playerJersey,
            reason = reason.orEmpty()
        )
    }

    suspend fun onAnalysisResult(analysis: GameAnalysis) {
            val active = tabs.value.selectedIndex
            // An index outside the entries, e.g. 5 with three tabs, falls back to the first entry,
            // Game.
            val tab = AnalysisTab.entries.getOrNull(active) ?: AnalysisTab.entries.first()
            val showLogos = appConfig.showLogos()
            val showHeadshots = appConfig.showHeadshots()
            // Missing source lists stay null in the model rather than becoming empty lists.
            mutableHeadline.value = when (tab) {
                AnalysisTab.Game -> Game(
                    headline = analysis.headline,
                    trends = analysis.trends?.toImmutable(),
                    edge = analysis.edge?.toImmutable(),
                    keyPlayers = analysis.keyPlayers?.map {
                        it.toPlayerItem()
                    }?.toImmutable(),
                    keyMatchups = analysis.keyMatchups?.toImmutable(),
                    pitching = analysis.pitching,
                    prediction = analysis.prediction?.toImmutable(),
                    keysToSuccess = analysis.keysToSuccess?.map {
                        // Each key to success resolves its own team; an unknown team id yields a
                        // null logo and a null name.
                        val team = teamRepository.findTeam(it.teamId)
                        TeamSummary(
                            teamLogo = team?.logoRes(teamResources, false),
                            teamName = team?.toTeamDisplayOptions(appConfig, false, true),
                            summary = it.summary
                        )
                    }?.toImmutable(),
                    showLogos = showLogos,
                    showHeadshots = showHeadshots,
                    hideAds = appConfig.isAdFree()
                )


                AnalysisTab.Picks -> Picks(
                    betOverview = analysis.betOutlook,
                    betSections = analysis.betSections?.map {
                        // A section without a title is shown as "Game Analysis"; each bet's win
                        // probability becomes text with a percent sign, e.g. 62 gives "62%", and
                        // null gives an empty string.
                        BetSection(
                            title = it.title ?: "Game Analysis",
                            bets = it.bets?.map { bet ->
                                val team = teamRepository.findTeam(bet.teamId)
                                BetBreakdown(
                                    teamLogo = team?.logoRes(teamResources, false),
                                    teamShortName = team?.shortName.orEmpty(),
                                    lineType = bet.lineType,
                                    bet = bet.bet.orEmpty(),
                                    probability = bet.winProbability?.let {
                                        "$it%"
                                    }.orEmpty(),
                                    analysis = bet.analysis.orEmpty()
                                )
                            }?.toPersistent()
                        )
                    },
                    hideAds = appConfig.isAdFree()
                )


                AnalysisTab.Fantasy -> Fantasy(
                    fantasyOverview = analysis.fantasyOutlook,
                    fantasyPlayersToStart = analysis.fantasyPlayersToStart?.map {
                       it.toPlayerItem()
                    }?.toImmutable(),
                    fantasyPlayersToSit = analysis.fantasyPlayersToSit?.map {
                       it.toPlayerItem()
                    }?.toImmutable(),
                    showLogos = showLogos, showHeadshots = showHeadshots,
                    hideAds = appConfig.isAdFree()
                )
            }
    }


    override fun onPause() {

    }

    /**
     * A tap on the tab bar (the body of ScheduleActionHandler case 19): a new tab is marked and the held analysis
     * is rendered for it; the tab already shown changes nothing.
     */
    fun onToggle(index: Int) {
        if (tabs.value.selectedIndex != index) {
            mutableTabs.value = tabs.value.withSelectedIndex(index)
            // With no analysis yet nothing renders now; the first emission will render with the
            // new index already set.
            analysis?.let { viewModelScope.launch { onAnalysisResult(it) } }
        }
    }

    override fun onResume() {
        // The first load comes from init; a resume restarts the collection only once isFirstLoad
        // is false.
        if (!isFirstLoad) {
            loadAnalysis()
        }
    }
}
