/*
 * Holds the game-detail screen state and turns a held game's past results and betting lines into
 * row models. The init block reloads linesByScope whenever gameHolder emits a game. Each
 * repository data revision, and each onResume, restarts the details collection through
 * refreshGameDetails, which cancels the previous job first so at most one is active. currentGame
 * reads gameHolder's value on every call, so availableScopes and the row builders see whatever
 * game is current at that moment. The companion functions touch no view-model state: they take a
 * game, team and GameLines and return rows whose keys embed the passed id.
 */
package app.gamedetail2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.GameDetailsRepository
import app.data.GameRepository
import repository.TeamRepository
import app.format.formatDate
import app.lifecycle.LifecycleCallbacks
import app.matchup.MatchupSide
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.GameViewModel
import app.settings2.TeamLogoResolver
import app.tablestats.TableRowStat
import app.teamschedule.logoRes
import app.teamschedule.teamLabel
import app.util.timeMillis
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameLines
import com.selterex.domain.model.game.GameOutcome
import com.selterex.domain.model.game.PreviousGameResults
import com.selterex.domain.model.game.lineTypesOrdered
import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineStatus
import com.selterex.domain.model.lines.LineType
import com.selterex.domain.model.team.Team
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * The dispatcher passed as scope is only applied through flowOn, so the onEach work runs on it
 * while collection is launched in viewModelScope.
 */
class GameDetailViewModel(
    val appConfig: AppConfig,
    val resources: DateLabelFormatter,
    val teamRepository: TeamRepository,
    val teamResources: TeamLogoResolver,
    val gameDetailsRepository: GameDetailsRepository,
    gameRepository: GameRepository,
    val gameHolder: GameViewModel,
    val scope: CoroutineDispatcher,
) : ViewModel(),
    LifecycleCallbacks {
    var tabIndex: Int = 0
    var loading: Boolean = false
    /**
     * Handle of the running details collection, kept so refreshGameDetails can cancel it before
     * starting a new one.
     */
    private var detailsJob: Job? = null
    /**
     * Starts as an empty-string resource message and is typed Any, so any title form can be pushed
     * later.
     */
    val titleFlow = MutableStateFlow<Any>(MessageState(R.string.empty_string))
    val title: StateFlow<Any> = titleFlow.asStateFlow()
    val errorFlow = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = errorFlow.asStateFlow()
    /**
     * Starts at -1 until a position is set.
     */
    var selectedPosition: Int = -1
    var lineScope: LineScope = LineScope.FullGame
    /**
     * Lines of the current game keyed by scope, then by status; loadLines replaces the whole map,
     * and it is empty when there is no game or no lines.
     */
    var linesByScope: Map<LineScope, Map<LineStatus, GameLines>> = emptyMap()
    /**
     * Computed once, on first access, from availableScopes, so later game emissions don't change
     * it.
     */
    val lineScopeOptions: List<LineScope> by lazy { availableScopes }

    init {
        // onEach sits before flowOn, so each emitted game triggers loadLines on the injected
        // dispatcher.
        gameHolder.game
            .onEach { loadLines() }
            .flowOn(scope)
            .launchIn(viewModelScope)

        // Every data revision starts a fresh details observation, replacing the earlier one.
        gameRepository.dataRevision
            .onEach { refreshGameDetails() }
            .flowOn(scope)
            .launchIn(viewModelScope)
    }

    /**
     * Ignores the emitted value and reads the current game again, then assigns the field from the
     * IO dispatcher.
     */
    suspend fun loadLines() {
        withContext(Dispatchers.IO) {
            linesByScope = currentGame()?.lines.orEmpty()
        }
    }

    // Line scopes for which the current game has lines
    val availableScopes: List<LineScope>
        get() = LineScope.entries.filter { currentGame()?.lines?.keys?.contains(it) == true }

    /**
     * Reads the StateFlow value directly and can be null before any game is held.
     */
    fun currentGame(): Game? = gameHolder.game.value

    override fun onPause() {}

    /**
     * Coming back to the screen restarts the details collection for the game held at that moment.
     */
    override fun onResume() {
        refreshGameDetails()
    }

    /**
     * Builds one row per past game in which the chosen side's team played, and returns an empty
     * list when that team or the list is null. For example, with isHome true and an entry whose
     * awayTeamId equals the home team's id, the row gets homeGame false and takes its opponent
     * from homeTeamId.
     */
    fun buildPreviousGames(
        isHome: Boolean,
        g: Game,
        list: List<PreviousGameResults>?,
    ): List<Row> {
        // The prefix and the list index make keys unique per side, e.g. previous-game-away-2.
        val prefix = if (isHome) "home" else "away"
        val team = if (isHome) g.homeTeam else g.awayTeam
        if (team == null || list == null) return emptyList()
        return list.withIndex().mapNotNull { (index, listItem) ->
            // Games the team did not take part in are skipped
            val isHomeTeam =
                when (team.id) {
                    listItem.homeTeamId -> {
                        true
                    }

                    listItem.awayTeamId -> {
                        false
                    }

                    else -> {
                        return@mapNotNull null
                    }
                }
            val opponentId = if (isHomeTeam) listItem.awayTeamId else listItem.homeTeamId

            // Entries whose opponent isn't found are dropped as well. Indices come from withIndex
            // before filtering, so the keys can skip numbers.
            val opponent = teamRepository.findTeam(opponentId) ?: return@mapNotNull null
            // A logo is resolved only when appConfig allows logos, and a missing spread or total
            // becomes an empty string.
            Row(
                key = "previous-game-$prefix-$index",
                gameId = listItem.gameId,
                date = listItem.date.timeMillis().formatDate(),
                opponent = opponent.teamLabel(4),
                opponentLogo = if (appConfig.logosAllowed()) opponent.logoRes(teamResources) else null,
                homeGame = isHomeTeam,
                score = listItem.result,
                gameOutcome =
                    when (listItem.outcome) {
                        GameOutcome.Win -> Outcome.Win
                        GameOutcome.Loss -> Outcome.Loss
                        GameOutcome.Tie -> Outcome.Tie
                        GameOutcome.OvertimeLoss -> Outcome.OTL
                        GameOutcome.ShootOut -> Outcome.ShootOut
                        else -> null
                    },
                spread = listItem.spread.orEmpty(),
                spreadOutcome = listItem.spreadOutcome?.toSpreadOutcome(),
                total = listItem.total.orEmpty(),
                totalOutcome = listItem.totalOutcome?.toTotalOutcome(),
            )
        }
    }

    fun refreshGameDetails() {
        // With no game held, this returns without cancelling the existing job.
        val g = currentGame() ?: return

        // Cancelling before reassigning stops an older details flow from still emitting and
        // changing loading.
        detailsJob?.cancel()
        // Each emission from the details flow sets loading to false.
        detailsJob = sq.h1_2.k(gameDetailsRepository.observeGameDetails(g.id))
            .onEach { loading = false }
            .flowOn(scope)
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Builds the current-lines row for one team, with one item per line type in the game's
         * order; Unknown types are dropped. When the team has no entry in teamLines, the spread
         * and moneyline items still appear, with empty labels.
         */
        @JvmStatic
        fun currentOddsLines(
            g: Game,
            id: String,
            t: Team,
            lines: GameLines,
            isHome: Boolean,
        ): CurrentRow {
            val items =
                g.lineTypesOrdered.mapNotNull { lt ->
                    when (lt) {
                        LineType.Spread -> {
                            val tl = lines.teamLines.firstOrNull { it.teamId == t.id }
                            val spread = tl?.spread
                            val full = spread?.let { "${t.teamLabel(3)} $it" } ?: ""
                            Line(full, tl?.spreadOdds)
                        }

                        LineType.Moneyline -> {
                            val tl = lines.teamLines.firstOrNull { it.teamId == t.id }
                            val moneyLine = tl?.moneyLine
                            val full = moneyLine?.let { "${t.teamLabel(3)} $it" } ?: ""
                            // The moneyline item always uses two spaces as its odds text.
                            Line(full, "  ")
                        }

                        LineType.Total -> {
                            // The home row shows the over and the away row shows the under. With a
                            // total of 44.5, the home item reads o44.5 with overOdds.
                            val tag = if (isHome) "o" else "u"
                            val total = lines.total?.let { "$tag$it" } ?: ""
                            val odds = if (isHome) lines.overOdds else lines.underOdds
                            Line(total, odds)
                        }

                        LineType.Unknown -> null
                    }
                }.toImmutableList()
            return CurrentRow("odds-lines-current-$id", items)
        }

        /**
         * Same item order as currentOddsLines, but each item is one string: the spread followed by
         * its odds after two spaces (e.g. -3.5  -110), the bare money line, or the total followed
         * by over odds for home and under odds for away. Missing data gives an empty string.
         */
        @JvmStatic
        fun openOddsLines(
            g: Game,
            id: String,
            t: Team,
            lines: GameLines,
            isHome: Boolean,
        ): OpenRow {
            val items =
                g.lineTypesOrdered.mapNotNull { lt ->
                    when (lt) {
                        LineType.Spread -> {
                            val tl = lines.teamLines.firstOrNull { it.teamId == t.id }
                            tl?.spread?.let { spread -> "$spread${tl.spreadOdds?.let { odds -> "  $odds" }.orEmpty()}" } ?: ""
                        }

                        LineType.Moneyline -> {
                            lines.teamLines.firstOrNull { it.teamId == t.id }?.moneyLine ?: ""
                        }

                        LineType.Total -> {
                            val odds = if (isHome) lines.overOdds else lines.underOdds
                            lines.total?.let { "$it${odds?.let { o -> "  $o" }.orEmpty()}" } ?: ""
                        }

                        LineType.Unknown -> null
                    }
                }.toImmutableList()

            return OpenRow("odds-lines-open-$id", items)
        }

        /**
         * Returns null only when both sides are null or blank, and a null side is shown as a dash.
         * The sides go to higherOf in right, left order; the left cell is flagged when it reports
         * Home and the right cell when it reports Away.
         */
        @JvmStatic
        fun buildMatchup(
            leftNum: Int,
            rightNum: Int,
            statName: String,
            leftStr: String?,
            rightStr: String?,
        ): StatRow? {
            if ((leftStr.isNullOrBlank()) && rightStr.isNullOrBlank()) return null
            val higherSide = MatchupSide.higherOf(rightStr, leftStr, false)
            return StatRow(
                id = statName,
                leftNum = leftNum,
                rightNum = rightNum,
                left =
                    TableRowStat(
                        leftStr ?: "-",
                        null,
                        higherSide == MatchupSide.Home,
                    ),
                right =
                    TableRowStat(
                        rightStr ?: "-",
                        null,
                        higherSide ==
                            MatchupSide.Away,
                    ),
            )
        }
    }
}
