/*
 * Turns each game the repository emits into a list of timeline rows for a play-by-play screen and
 * publishes it through uiState. The init block sends every game through parsePlays, which branches
 * on the sport and builds rows with driveRows, inningRows, basketballRows or hockeyRows. Live
 * games are walked newest first by reversing the source lists, other games oldest first. Inning,
 * basketball, hockey and football play ids are taken from the element's position in the unreversed
 * list. A non-empty result becomes a content state, and otherwise an empty-message state is chosen
 * from the game's coverage and start status.
 */
package app.bradevan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.AppConfig
import appinfo.AppInfoImpl
import app.settings2.GameViewModel
import app.settings2.TeamLogoResolver
import appinfo.AppInfo
import com.moloco.sdk.internal.publisher.d0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.app.regularPeriods
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.BradeVan
import com.selterex.domain.model.game.hasLimitedCoverage
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.game.isCompleteOrCancelled
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.plays.football.Drive
import com.selterex.domain.model.game.plays.isPenalty
import com.selterex.domain.model.game.plays.isScore
import com.selterex.domain.model.game.sport
import com.selterex.domain.model.game.team
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.player.lastFirst
import gameinfo.footballField
import gameinfo.isLive
import innings.inningRows
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import ordinals.ordinalLabel
import playtime.clockLabel
import strikezone.StrikeZone
import strikezone.pitchDetails
import strikezone.strikeZone
import teamformatting.shortLabel
import teamformatting.teamColor
import teamname.DefaultTeamNameStyle
import teamname.displayName
import teamname.text
import app.gamedetail.EmptyMessage as PlaysEmptyState
import app.bradevan.ContentModel as PlaysContentState
import app.bradevan.Pitch2 as PitchItem
import app.bradevan.PlateInfo as AtBatHeaderItem
import app.bradevan.Drive2 as DriveHeaderItem
import app.bradevan.PlayItem as FootballPlayItem
import app.bradevan.PlayItem
import app.bradevan.Period as PeriodScoreHeaderItem
import app.bradevan.ClockPlay as PeriodPlayItem
import app.bradevan.PeriodItem as PeriodHeaderItem
import app.bradevan.PlayDetail as PlayDetailItem

class BradeVanViewModel(
    val gameRepo: GameViewModel,
    val appConfig: AppConfig,
    val teamResources: TeamLogoResolver,
    val appInfo: AppInfo,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as an empty-message state holding the blank string, so nothing is shown before the
     * first parse; later it holds either that type or a content state, which is why it is typed
     * Any.
     */
    val mutableUiState = MutableStateFlow<Any>(PlaysEmptyState(R.string.empty_string))

    val uiState: StateFlow<Any> = mutableUiState.asStateFlow()

    /**
     * Combined with hasNewPlays when the content state is built, so the new-plays flag can only be
     * true while this is true.
     */
    var isInitialLoad: Boolean = true

    init {
        // mapLatest cancels a parse that is still running when a newer game is emitted, flowOn
        // runs the parsing on the given dispatcher, and launchIn ties collection to viewModelScope
        // so it stops when the ViewModel is cleared.
        gameRepo.game
            .mapLatest(::parsePlays)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
        isInitialLoad = true
    }

    private suspend fun parsePlays(data: Game?) {
        // A null game leaves the current state untouched.
        data ?: return

        val isLiveMode: Boolean = data.isLive()

        var listResult: ImmutableList<Any> = persistentListOf()
        when (data.sport) {
            Sport.Football -> {
                val source = if (isLiveMode) data.plays?.drives?.reversed() else data.plays?.drives
                if (source != null) {
                    val temp = ArrayList<Any>()
                    var previousHadPlays = false
                    source.forEachIndexed { index, item ->
                        // The first drive with plays after one without plays hides its field view while live
                        val isLatestDrive = !previousHadPlays && !item.plays.isNullOrEmpty()
                        previousHadPlays = !item.plays.isNullOrEmpty()
                        // The drive number counts down from the end of the walked list, so with
                        // three drives the first walked gets 2 and the last gets 0; drives without
                        // plays return no rows, not even a header.
                        temp.addAll(driveRows(data, item, source.lastIndex - index, isLatestDrive))
                    }
                    listResult = temp.toImmutableList()
                }
            }
            Sport.Baseball -> {
                val source = if (isLiveMode) data.plays?.innings?.reversed() else data.plays?.innings
                val baseballList: MutableList<Any> = if (source != null) {
                    val temp = ArrayList<Any>()
                    source.forEachIndexed { index, inning ->
                        val inningIndex = if (isLiveMode) source.lastIndex - index else index
                        temp.addAll(inningRows(inning, data, inningIndex, appConfig, teamResources))
                    }
                    temp.toMutableList()
                } else {
                    ArrayList()
                }

                // The at-bat header and pitch rows are added only while the game is neither
                // complete nor forfeited.
                if (!data.isCompleteOrForfeit) {
                    // Reads the bottom flag of the first inning in walk order; when it is true the
                    // away team pitches and the home team bats, otherwise the roles swap.
                    val isBottomHalf = source?.firstOrNull()?.bottom == true

                    val pitchingSource = if (isBottomHalf) data.awayTeam else data.homeTeam
                    val battingSource = if (isBottomHalf) data.homeTeam else data.awayTeam

                    data.plays?.baseballPlaysStatus?.let { status ->
                        val optimizedPitches = status.pitches?.mapIndexed { index, pitch ->
                            val batterKey = status.batter?.jersey
                                ?: status.batter.let { batter ->
                                    if (batter != null) batter.lastFirst else pitchLabel(pitch)
                                }
                            // The id key is the batter's jersey, then the batter's lastFirst, then
                            // the pitch's own label; pitchDetails gets the pitch number counted
                            // from 1, and the list is then reversed so the latest pitch comes
                            // first.
                            PitchItem("pitch-$batterKey-$index", pitchDetails(pitch, index + 1))
                        }?.reversed()

                        if (!optimizedPitches.isNullOrEmpty()) {
                            // Inserting at position 0 puts the pitches ahead of every inning row.
                            baseballList.addAll(0, optimizedPitches)
                        }

                        val pitcherUi = status.pitcher?.let {
                            pitcherInfo(it, pitchingSource, appInfo.app)
                        }
                        val batterUi = status.batter?.let {
                            batterInfo(it, battingSource, appInfo.app)
                        }
                        val onDeckUi = status.onDeck?.let {
                            batterInfo(it, battingSource, appInfo.app)
                        }

                        val showHeadshots = appConfig.showHeadshots()

                        val sideNormalized = status.batter?.battingSideNow

                        // When strikeZone returns null, a fixed zone with no pitches is used so
                        // the header always has a zone to draw.
                        val finalStrikeZone = strikeZone(status.pitches, sideNormalized)
                            ?: StrikeZone(42.0f, 19.2f, null, persistentListOf())

                        // Inserted at position 0 after the pitches, so the final order is header,
                        // pitches newest first, then inning rows.
                        baseballList.add(
                            0,
                            AtBatHeaderItem(pitcher = pitcherUi, batter = batterUi, onDeck = onDeckUi, showHeadshots = showHeadshots, strikeZoneState = finalStrikeZone)
                        )
                    }
                }
                listResult = baseballList.toImmutableList()
            }
            Sport.Basketball -> {
                // When the game has no plays object, listResult stays empty for basketball and
                // hockey.
                data.plays?.let { listResult = basketballRows(data, it) }
            }
            Sport.Hockey -> {
                data.plays?.let { listResult = hockeyRows(data, it) }
            }
            Sport.Unknown -> Unit
        }

        // Null unless the current state is already a content state.
        val previous = uiState.value as? PlaysContentState
        // An empty parse keeps the rows that are already shown
        val shownList = if (listResult.isEmpty()) previous?.items else listResult

        if (shownList.isNullOrEmpty()) {
            // Uses the repository's current game rather than the parsed one; limited coverage
            // takes priority over a not-started game, and a started game with full coverage gets
            // the blank string.
            val game = gameRepo.game.value
            var loadingMessage = R.string.empty_string
            if (game != null) {
                if (game.hasLimitedCoverage) {
                    loadingMessage = R.string.game_plays_not_available
                } else if (!game.hasStarted) {
                    loadingMessage = R.string.game_empty_plays
                }
            }
            mutableUiState.value = PlaysEmptyState(loadingMessage)
            return
        }

        // Counts only PlayItem rows, the type driveRows emits for football plays; when listResult
        // is empty and the old rows are kept, the comparison is against zero and so is false.
        val hasNewPlays = previous != null &&
            previous.items.filterIsInstance<PlayItem>().size < listResult.filterIsInstance<PlayItem>().size

        mutableUiState.value = PlaysContentState(
            @Suppress("UNCHECKED_CAST") (shownList as ImmutableList<TimelineItem>),
            hasNewPlays && isInitialLoad,
            appConfig.showHeadshots()
        )
    }

    private fun driveRows(game: Game, drive: Drive, driveNumber: Int, isLatestDrive: Boolean): List<Any> {
        val isLive = game.isLive()
        // A live game keeps the drive's plays in stored order, other games reverse them, which is
        // the opposite of how drives themselves are walked.
        val plays = if (isLive) drive.plays else drive.plays?.reversed()
        if (plays.isNullOrEmpty()) return emptyList()

        val team = game.team(drive.possessionTeamId)
        val rows = ArrayList<Any>()
        val teamShortName = team?.shortName ?: ""
        val homeShortName = game.homeTeam?.shortName ?: ""
        val awayShortName = game.awayTeam?.shortName ?: ""
        val color = team?.teamColor(teamResources, false)
        val title = (team?.let { it.displayName(DefaultTeamNameStyle).text(false) } ?: "") + " Drive"

        // With 1 play, 5.7 yards gained and time "2:31" the summary is "1 play, 5 yards in 2:31";
        // yards are truncated by toInt, "yard" stays singular only for exactly 1, and a blank or
        // "0:00" time is left out.
        val summary = if (drive.numPlays > 0) {
            val builder = StringBuilder()
            builder.append(drive.numPlays)
            builder.append(" play")
            if (drive.numPlays > 1) {
                builder.append("s")
            }
            drive.yardsGained?.let { yards ->
                val yardCount = yards.toInt()
                builder.append(", ")
                builder.append(yardCount)
                builder.append(" yard")
                if (yardCount != 1) {
                    builder.append("s")
                }
            }
            if (!drive.time.orEmpty().isBlank() && drive.time != "0:00") {
                builder.append(" in ")
                builder.append(drive.time)
            }
            builder.toString()
        } else {
            ""
        }

        // The field is hidden for a game in progress, outside halftime, on the marked drive,
        // unless that drive ended in a punt; otherwise it is built only when the drive has a
        // non-blank result and field info.
        val field = if (!game.isCompleteOrCancelled &&
            game.footballLiveStatus?.isHalftime != true &&
            isLatestDrive &&
            !drive.resultIsPunt
        ) {
            null
        } else {
            val result = drive.result
            val fieldInfo = drive.fieldInfo
            if (result != null && !result.isBlank() && fieldInfo != null) {
                game.footballField(fieldInfo, false)
            } else {
                null
            }
        }

        rows.add(
            DriveHeaderItem(
                "drive-$driveNumber",
                teamShortName,
                title,
                color,
                homeShortName,
                awayShortName,
                drive.homeScore,
                drive.awayScore,
                summary,
                drive.result,
                field
            )
        )

        plays.forEachIndexed { index, play ->
            val playIndex = if (!isLive) plays.lastIndex - index else index
            rows.add(
                FootballPlayItem(
                    "play-$driveNumber-$playIndex",
                    play.description ?: "",
                    play.summary ?: "",
                    game.appLeague.periodLabel(play.quarter, game.isPostSeason),
                    play.time,
                    d0_2.q(play.down, play.yardsToGo),
                    play.yardLine,
                    play.scoringPlay ?: false,
                    play.isEvent ?: false
                )
            )
        }
        return rows
    }

    /**
     * With 4 regular periods, quarter 5 gives "OT", quarter 6 gives "OT2", or "SO" in a
     * regular-season hockey game; baseball and in-range quarters use the ordinal label, and a null
     * quarter gives an empty string.
     */
    private fun AppLeague.periodLabel(quarter: Int?, postSeason: Boolean): String {
        if (quarter == null) return ""
        val periods = regularPeriods
        return if (quarter > periods && !isBaseball) {
            if (quarter == periods + 1) {
                "OT"
            } else if (isHockey && !postSeason) {
                "SO"
            } else {
                "OT${quarter - periods}"
            }
        } else {
            ordinalLabel(quarter)
        }
    }

    /**
     * Builds basketball rows, adding a period header with both teams' labels, colours and score
     * titles each time the period changes between consecutive plays.
     */
    private fun basketballRows(game: Game, bradeVan: BradeVan): ImmutableList<Any> {
        val isLive = game.isLive()
        val plays = if (isLive) bradeVan.plays?.reversed() else bradeVan.plays
        if (plays.isNullOrEmpty()) return persistentListOf()

        val rows = ArrayList<Any>()
        var lastPlayText = ""
        // Starts at 0 so the first play with a period emits a header; plays with a null period
        // count as period 0 and get no header until a real period appears.
        var currentPeriod = 0
        plays.forEachIndexed { index, play ->
            val period = play.period ?: 0
            if (period != currentPeriod) {
                rows.add(
                    PeriodScoreHeaderItem(
                        "period-$period",
                        android.support.v4.media.session.b_2.J(game.appLeague, play.period, game.isPostSeason),
                        game.homeTeam?.shortLabel(4) ?: "",
                        game.awayTeam?.shortLabel(4) ?: "",
                        game.homeTeam?.teamColor(teamResources, false),
                        game.awayTeam?.teamColor(teamResources, false),
                        (game.homeTeam?.let { it.displayName(DefaultTeamNameStyle).text(false) } ?: "") + " Score",
                        (game.awayTeam?.let { it.displayName(DefaultTeamNameStyle).text(false) } ?: "") + " Score"
                    )
                )
                currentPeriod = period
            }

            // Consecutive plays with the same clock and description are shown once
            val playText = "${play.clockLabel(game.appLeague)}${play.description}"
            // Only the previous shown play is compared, so a repeat separated by a different play
            // is shown again; skipped repeats leave gaps in the play ids because the index comes
            // from the play's position.
            if (lastPlayText != playText) {
                // Reverses the live ordering back to the stored position, as in the football rows.
                val playIndex = if (isLive) plays.lastIndex - index else index
                val team = game.team(play.teamId)
                rows.add(
                    PeriodPlayItem(
                        "play-$playIndex",
                        play.clockLabel(game.appLeague) ?: "",
                        play.description ?: "",
                        team?.shortLabel(4) ?: "",
                        team?.teamColor(teamResources, false),
                        team?.let { it.displayName(DefaultTeamNameStyle).text(false) } ?: "",
                        play.isScore,
                        if (play.isScore) play.homeScore else null,
                        if (play.isScore) play.awayScore else null,
                        play.teamId == game.homeId
                    )
                )
                lastPlayText = playText
            }
        }
        return rows.toImmutableList()
    }

    /**
     * Builds hockey rows with the same period grouping as basketball but a header holding only the
     * period label, and without dropping repeated plays.
     */
    private fun hockeyRows(game: Game, bradeVan: BradeVan): ImmutableList<Any> {
        val isLive = game.isLive()
        val plays = if (isLive) bradeVan.plays?.reversed() else bradeVan.plays
        if (plays.isNullOrEmpty()) return persistentListOf()

        val rows = ArrayList<Any>()
        var currentPeriod = 0
        plays.forEachIndexed { index, play ->
            val period = play.period ?: 0
            if (period != currentPeriod) {
                rows.add(
                    PeriodHeaderItem(
                        "period-$period",
                        android.support.v4.media.session.b_2.J(game.appLeague, play.period, game.isPostSeason)
                    )
                )
                currentPeriod = period
            }

            val playIndex = if (isLive) plays.lastIndex - index else index
            val team = game.team(play.teamId)
            // The team name is shown only when the play's team id matches the home or away id; any
            // other id gives an empty name.
            val teamName = when (play.teamId) {
                game.homeId -> game.homeTeam?.let { it.displayName(DefaultTeamNameStyle).text(false) } ?: ""
                game.awayId -> game.awayTeam?.let { it.displayName(DefaultTeamNameStyle).text(false) } ?: ""
                else -> ""
            }
            // Unlike the basketball row, each row also carries the play's event and penalty flag
            // plus both teams' short names.
            rows.add(
                PlayDetailItem(
                    "play-$playIndex",
                    play.event,
                    play.clockLabel(game.appLeague) ?: "",
                    play.description ?: "",
                    team?.shortName ?: "",
                    game.awayTeam?.shortName ?: "",
                    game.homeTeam?.shortName ?: "",
                    team?.teamColor(teamResources, false),
                    teamName,
                    play.isScore,
                    play.isPenalty,
                    if (play.isScore) play.homeScore else null,
                    if (play.isScore) play.awayScore else null,
                    play.teamId == game.homeId
                )
            )
        }
        return rows.toImmutableList()
    }
}
