/*
 * Turns a domain Game into the display model for a schedule card: a header summary for each team,
 * a right-hand status block and a bottom strip. buildGameState first builds both teams through
 * buildTeamState, then picks a complete, live or scheduled status from game.status and game.live,
 * then fills the bottom strip with last-play or pitcher text, a delay or highlight message and any
 * TV, radio and weather details. Score hiding from AppConfig is worked out once and passed into
 * every part, so hidden games show no scores, records, winners or final pitchers. Strings come
 * from ResourceProvider, so a localized provider must be passed in.
 */
package app.schedule2

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.glance.appwidget.protobuf.y0_2
import app.schedule.items.AlarmState
import app.schedule.items.toKeyState
import app.scoreboard.model.TeamName
import app.scoreboard.model.toTeamDisplayOptions
import app.settings2.AppConfig
import app.settings2.FavoriteTeamsProvider
import app.settings2.ResourceProvider
import app.settings2.TeamLogoResolver
import app.util.isToday
import com.moloco.sdk.internal.publisher.d0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.LiveStatus
import com.selterex.domain.model.game.LiveStatusBaseball
import com.selterex.domain.model.game.LiveStatusFootball
import com.selterex.domain.model.game.hasNotStarted
import com.selterex.domain.model.game.live
import com.selterex.domain.model.game.winningTeamId
import com.selterex.domain.model.game.isBaseball
import com.selterex.domain.model.game.isBasketball
import com.selterex.domain.model.game.isCollege
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isDelayed
import com.selterex.domain.model.game.isFootball
import com.selterex.domain.model.game.isGame2
import com.selterex.domain.model.game.isHockey
import com.selterex.domain.model.game.isLive
import com.selterex.domain.model.game.isPreseason
import com.selterex.domain.model.game.isSuspended
import com.selterex.domain.model.game.isTimeTBD
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.team.Team
import favorites.isFavoriteTeam
import gamedisplay.getSeasonSubtitle
import gamedisplay.odds
import gamedisplay.resultColor
import gamedisplay.resultTextRes
import gamedisplay.toBaseballFieldState
import gamedisplay.toFootballFieldState
import i3.j_2
import pitchers.formatPitcherName
import standings.getRankNumber
import standings.getRecordText
import standings.getSeedNumber
import teamlogos.getLogoResource
import weatherdisplay.toWeatherDisplay
import app.schedule2.Complete as CompleteStatus
import app.schedule2.Game as Game2
import app.schedule2.Live as LiveState
import app.schedule2.Scheduled as ScheduledState
import app.schedule2.Team as TeamSummary

// --- Utility functions ---

fun BottomState.hasContent(): Boolean =
    weather != null || tv.isNullOrBlank().not() || radio.isNullOrBlank().not()

/**
 * Formats each side's probable pitcher with that team's short name and joins them with five spaces
 * when both exist; with only one, e.g. away "Smith" and home blank, the result is just "Smith",
 * and with neither it is an empty string rather than null.
 */
fun probablePitchersLabel(game: Game): String {
    val away = game.probablePitchers?.away?.let { formatPitcherName(it, game.awayTeam?.shortName) }
    val home = game.probablePitchers?.home?.let { formatPitcherName(it, game.homeTeam?.shortName) }

    return when {
        !away.isNullOrBlank() && !home.isNullOrBlank() -> "$away     $home"
        !away.isNullOrBlank() -> away
        !home.isNullOrBlank() -> home
        else -> ""
    }
}

/**
 * Picks period text for a live status: pregame wins over every other check, then baseball statuses
 * get null, then halftime, then the status's own period text.
 */
fun statusText(status: LiveStatus, resourceProvider: ResourceProvider): String? = when {
    status.isPregame -> resourceProvider.getString(R.string.status_pre_game)
    // Baseball is detected from the status type here, while buildGameState checks game.isBaseball
    // for the same branch.
    status is LiveStatusBaseball -> null
    status.isHalftime -> resourceProvider.getString(R.string.status_halftime)
    else -> status.periodDisplay
}

// --- Main state builder ---

suspend fun buildGameState(
    game: Game,
    weekNumber: Int?,
    showPreseason: Boolean,
    appConfig: AppConfig,
    resources: ResourceProvider,
    favoriteTeamsProvider: FavoriteTeamsProvider,
    alarmActive: Boolean,
    week: ScheduleWeek?,
    logoResolver: TeamLogoResolver
): Game2 {
    // Computed once and passed to both teams and to the result, record and pitcher logic, so a
    // hidden score stays hidden everywhere on the card.
    val isScoreHidden = appConfig.isScoreHidden(game)

    // A missing team falls back to a placeholder summary with an empty TeamName, so the card
    // always has two teams and the home and away slots never hold null.
    val homeTeam = game.homeTeam?.let { buildTeamState(it, game, isScoreHidden, appConfig, logoResolver, favoriteTeamsProvider) } ?: TeamSummary(TeamName(), "", null, false, null, null, false, false, null, true)
    val awayTeam = game.awayTeam?.let { buildTeamState(it, game, isScoreHidden, appConfig, logoResolver, favoriteTeamsProvider) } ?: TeamSummary(TeamName(), "", null, false, null, null, false, false, null, true)

    val isLive = game.isLive
    val isFinal = game.isCompleteCancelledPostponedOrForfeit
    val showOdds = appConfig.showOdds()
    // Shadows the parameter: the preseason tag is shown only if the caller allows it and the game
    // really is preseason.
    val showPreseason = showPreseason && game.isPreseason
    val fieldInfo = game.baseballLiveStatus?.fieldInfo?.toBaseballFieldState()
    // No alarm control is offered once a game is completed, forfeited, postponed or cancelled.
    val alarm = if (game.isCompleteCancelledPostponedOrForfeit) null else AlarmState(game.alarmKey.toKeyState(), alarmActive)

    val status2 = when (game.status) {
        GameStatus.Completed,
        GameStatus.Forfeit,
        GameStatus.Postponed,
        GameStatus.Cancelled -> {
            // Completed, forfeited, postponed and cancelled games all share this block, so the
            // result text comes from resultTextRes even for games that never ended normally.
            CompleteStatus(
                status = buildAnnotatedString {
                    // With a week number the block reads result, newline, then week label and
                    // short date in the j_2.c weight; without one, the season subtitle replaces
                    // all of it.
                    if (weekNumber != null) {
                        // The result text resource depends on both the week and score hiding, and
                        // resultColor can return null, in which case the text is appended without
                        // a color span.
                        val result = resources.getString(game.resultTextRes(weekNumber, isScoreHidden))
                        val resultColor = game.resultColor(weekNumber)
                        if (resultColor != null) {
                            withStyle(SpanStyle(color = resultColor)) {
                                append(result)
                            }
                        } else {
                            append(result)
                        }
                        append("\n")
                        withStyle(SpanStyle(fontWeight = j_2.c)) {
                            week?.displayShort?.let {
                                append("$it\n")
                            }
                            append(resources.formatShortDate(game.startDay))
                        }
                    } else {
                        append(game.getSeasonSubtitle(resources, isScoreHidden))
                    }

                    // The preseason line goes last, at 11.5sp, after whichever branch ran.
                    if (showPreseason) {
                        withStyle(SpanStyle(fontSize = 11.5.sp, fontWeight = j_2.c)) {
                            append("\n" + resources.getString(R.string.preseason))
                        }
                    }
                }
            )
        }

        // Scheduled, delayed and suspended games use live data whenever game.live is present and
        // otherwise fall back to the scheduled layout.
        GameStatus.Scheduled,
        GameStatus.Delayed,
        GameStatus.Suspended -> {
            val live = game.live
            if (live != null) {
                LiveState(
                    period = when {
                        // Period and clock use the same order of checks, so pregame, baseball and
                        // halftime all give a null clock and only other live states show
                        // live.time.
                        live.isPregame -> resources.getString(R.string.status_pre_game)
                        game.isBaseball -> null
                        live.isHalftime -> resources.getString(R.string.status_halftime)
                        else -> live.periodDisplay
                    },
                    clock = when {
                        live.isPregame -> null
                        game.isBaseball -> null
                        live.isHalftime -> null
                        else -> live.time
                    },
                    combineClockAndPeriod = live is LiveStatusFootball,
                    highlight = when {
                        // The football highlight gets a leading newline so it sits on its own
                        // line; baseball and hockey use it as is, and other sports drop it.
                        game.isFootball -> live.highlight?.let { "\n$it" }
                        game.isBaseball || game.isHockey -> live.highlight
                        else -> null
                    },
                    downAndDistance = if (live.highlight.isNullOrBlank()) {
                        // Down and distance and the yard line are built only when there is no
                        // highlight, so the two never show together.
                        game.footballLiveStatus?.let { d0_2.q(it.down, it.yardsToGo) }
                    } else null,
                    onTheYardLine = if (live.highlight.isNullOrBlank()) {
                        game.footballLiveStatus?.let { d0_2.F(it) }
                    } else null,
                    centerStatus = live !is LiveStatusFootball
                )
            } else {
                // With no live data the card shows start information: a game-number line for
                // isGame2 games, then either the TBD text or the formatted start time.
                ScheduledState(
                    status = buildAnnotatedString {
                        if (game.isGame2) {
                            append(resources.getString(R.string.game) + " " + game.gameNumber + "\n")
                        }
                        // TBD text is skipped for isGame2 games, so such a game with an unknown
                        // time shows only its game-number line.
                        if (!game.isGame2 && game.isTimeTBD) {
                            append(resources.getString(R.string.time_tbd))
                        }
                        if (!game.isTimeTBD) {
                            append(resources.formatTime(game.startDate))
                        }

                        // Week label and date are added only when a week number is known, each on
                        // a new line in the j_2.c weight.
                        withStyle(SpanStyle(fontWeight = j_2.c)) {
                            if (weekNumber != null) {
                                week?.displayShort?.let {
                                    append("\n$it")
                                }
                                append("\n" + resources.formatShortDate(game.startDay))
                            }
                        }

                        if (showPreseason) {
                            withStyle(SpanStyle(fontSize = 11.5.sp, fontWeight = j_2.c)) {
                                append("\n" + resources.getString(R.string.preseason))
                            }
                        }
                    },
                    odds = game.odds(showOdds),
                    longPreseasonName = showPreseason && game.appLeague.isBaseball
                )
            }
        }
    }

    // The baseball field state comes from baseball live data whatever the status branch, so it is
    // null whenever that data is missing.
    val right = RightState(
        baseballFieldState = fieldInfo,
        alarmState = alarm,
        state = status2
    )

    // Bottom section
    val showTv = appConfig.showTv()
    val showRadio = appConfig.showRadio()
    val showWeather = appConfig.showWeather()
    // The locale is only used to choose team mode, which in turn changes how weather is shown.
    val locale = y0_2.A(resources.context)
    val isTeamMode = appConfig.teamMode(locale)

    // Live games show probable pitchers during baseball pregame and otherwise only the first line
    // of the last play, e.g. "Single to left\nRunner scores" becomes "Single to left".
    val lastPlay = when {
        isLive -> {
            val pitchers = if (game.isBaseball && (game.live?.isPregame == true)) {
                probablePitchersLabel(game)
            } else {
                val lastPlayText = game.live?.lastPlay
                lastPlayText?.takeWhile { it != '\n' }
            }
            pitchers
        }
        // For non-live baseball, final games with visible scores list winning and losing pitchers;
        // games not yet final list probable pitchers; postponed or cancelled ones show nothing.
        game.isBaseball -> {
            if (game.isCompleteOrForfeit && !isScoreHidden) {
                val winPitcher = game.listComplete?.winningPitcher?.let { formatPitcherName(it, null) }
                val losePitcher = game.listComplete?.losingPitcher?.let { formatPitcherName(it, null) }
                when {
                    // Both pitchers give "W: a     L: b" with five spaces; one missing pitcher
                    // leaves just the other label, and neither gives null.
                    !winPitcher.isNullOrBlank() && !losePitcher.isNullOrBlank() -> "W: $winPitcher     L: $losePitcher"
                    !winPitcher.isNullOrBlank() -> "W: $winPitcher"
                    !losePitcher.isNullOrBlank() -> "L: $losePitcher"
                    else -> null
                }
            } else if (!game.isCompleteCancelledPostponedOrForfeit) {
                probablePitchersLabel(game)
            } else null
        }
        // College and basketball games show the bowl name only when it is not blank.
        game.isCollege || game.isBasketball -> {
            game.bowl?.takeIf { it.isNotBlank() }
        }
        else -> null
    }

    // The first matching case wins, so a delayed or suspended hockey, baseball or basketball game
    // shows its delay text instead of a power play or highlight.
    val deplayReason = when {
        game.isDelayed -> game.live?.delayDescription ?: resources.getString(R.string.game_status_delayed)
        game.isSuspended -> {
            buildString {
                append(game.live?.delayDescription ?: resources.getString(R.string.game_status_suspended))
                // A suspended game that has not started gets a restart time: "at" plus the time
                // when the start day is today, otherwise the relative day name if the provider has
                // one, else the short date, followed by the time.
                if (game.hasNotStarted) {
                    append(" • Restart ")
                    val day = if (game.startDay.isToday()) {
                        "at " + resources.formatTime(game.startDate)
                    } else {
                        val resourced = resources.getRelativeDayName(game.startDay)
                        "${resourced ?: resources.formatShortDate(game.startDay)} ${resources.formatTime(game.startDate)}"
                    }
                    append(day)
                }
            }
        }
        game.isHockey -> game.live?.powerPlayDescription?.let {
            resources.getFormattedString(R.string.power_play_prefix, it)
        }
        // This reuses live.highlight, which the right-hand block may also show for baseball.
        game.isBaseball || game.isBasketball -> game.live?.highlight
        else -> null
    }

    // TV, radio and weather appear only when the setting is on and the game is not completed,
    // forfeited, postponed or cancelled; blank TV or radio strings become null, which hasContent
    // relies on.
    val tv = game.tv.takeIf { showTv && !game.isCompleteCancelledPostponedOrForfeit && !it.isNullOrBlank() }
    val radio = game.radio.takeIf { showRadio && !game.isCompleteCancelledPostponedOrForfeit && !it.isNullOrBlank() }
    val weather = game.weather?.takeIf { showWeather && !game.isCompleteCancelledPostponedOrForfeit }?.toWeatherDisplay(isTeamMode)
    val liveMessage = deplayReason
    // The live dash follows game.isLive alone, whatever status branch was chosen above.
    val showBottomDash = game.isLive

    // The football field drawing is built whenever football live data carries field info,
    // independent of the status branch.
    val bottomFieldInfo = game.footballLiveStatus?.fieldInfo?.let { toFootballFieldState(game, it, true) }

    val bottom = BottomState(
        footballFieldState = bottomFieldInfo,
        status = lastPlay,
        liveStatus = showBottomDash,
        highlight = liveMessage,
        tv = tv,
        radio = radio,
        weather = weather
    )

    return Game2(
        gameId = game.id,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        isLiveGame = isLive,
        isCompleteCancelledPostponedOrForfeit = isFinal,
        rightState = right,
        bottomState = bottom
    )
}

/**
 * Builds one team's header; called once per side with the shared hidden-score flag so both teams
 * follow the same rules.
 */
fun buildTeamState(
    team: Team,
    game: Game,
    isScoreHidden: Boolean,
    appConfig: AppConfig,
    logoResolver: TeamLogoResolver,
    favoriteTeamsProvider: FavoriteTeamsProvider
): TeamSummary {
    val teamName = team.toTeamDisplayOptions(appConfig, abbreviate = false)
    // A score appears only for live or complete or forfeited games with scores visible, and the
    // side is matched by id: a team whose id equals homeId gets homeScore, any other team gets
    // awayScore.
    val teamScore = if (isScoreHidden || !(game.isLive || game.isCompleteOrForfeit)) null else if (team.id == game.homeId) game.homeScore else game.awayScore

    // Records are hidden during live games and when scores are hidden; rank and seed numbers are
    // turned to Int before becoming text, and a team is a winner only in a finished visible game
    // whose winning team id matches its own.
    return TeamSummary(
        teamName = teamName,
        record = if (!isScoreHidden && !game.isLive) team.getRecordText(game, logoResolver) else null,
        score = teamScore,
        isFavorite = favoriteTeamsProvider.isFavoriteTeam(team),
        rank = team.getRankNumber(logoResolver)?.toInt()?.toString(),
        seed = team.getSeedNumber(logoResolver)?.toInt()?.toString(),
        isWinner = if (isScoreHidden || !game.isCompleteOrForfeit) false else (game.winningTeamId == team.id),
        hasPossession = game.footballLiveStatus?.possessionTeamId == team.id,
        logoResource = team.getLogoResource(logoResolver, false),
        temporary = team.temporary == 1,
    )
}
