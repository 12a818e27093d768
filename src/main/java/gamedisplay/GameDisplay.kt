/*
 * Turns a Game and its live field data into display values for game cards: result string resources
 * and colours, a season subtitle, odds text, and baseball or football field states. The result
 * resource feeds the subtitle text. The football state resolves possession by matching team ids
 * and parses team colours from hex.
 */
package gamedisplay

import androidx.compose.ui.graphics.Color
import app.color.ColorValue
import app.schedule.items.BaseballFieldState
import app.schedule.items.FieldTeam
import app.schedule.items.FootballFieldState
import app.schedule.items.PitchCount
import app.schedule.items.Possession
import app.settings2.ResourceProvider
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.field.BaseballFieldInfo
import com.selterex.domain.model.game.field.FootballFieldInfo
import com.selterex.domain.model.game.hasLimitedCoverage
import com.selterex.domain.model.game.isFinalOvertime

/**
 * The result line of a finished game card: postponed, cancelled and forfeited games say so; a
 * completed game reads "Final", or "Final/OT" after overtime unless the scores are hidden (the
 * overtime would tell how close it was).
 */
fun Game.resultTextRes(weekNumber: Int?, isScoreHidden: Boolean): Int = when (status) {
    // Postponed, cancelled and forfeit take precedence over overtime. Every other status gets a
    // Final label, and Final/OT needs both an overtime finish and visible scores.
    GameStatus.Postponed -> R.string.status_postponed
    GameStatus.Cancelled -> R.string.status_cancelled
    GameStatus.Forfeit -> R.string.status_forfeit
    else -> if (!isScoreHidden && isFinalOvertime) R.string.status_final_ot else R.string.status_final
}

/** Postponed and cancelled games show their result line in red; other results keep the text colour. */
fun Game.resultColor(weekNumber: Int?): Color? = when (status) {
    // Returning null instead of a colour lets the caller fall back to its own text colour.
    GameStatus.Postponed, GameStatus.Cancelled -> Color(0xFFD32F2F)
    else -> null
}

/** The finished game's line outside week schedules: the result, then the series line when there is one. */
fun Game.getSeasonSubtitle(resources: ResourceProvider, isScoreHidden: Boolean): String {
    val result = resources.getString(resultTextRes(null, isScoreHidden))
    // A missing or blank series line is dropped; otherwise it goes on a second line below the
    // result.
    return gameSeries?.takeIf { it.isNotBlank() }?.let { "$result\n$it" } ?: result
}

/** The list odds of a game not yet played (spread, then total), when the odds setting is on. */
fun Game.odds(showOdds: Boolean): String? {
    if (!showOdds) return null
    val odds = listOdds ?: return null
    // Blank parts drop out. Spread "-3.5" and total "47.5" give "-3.5  O/U 47.5" (two spaces), and
    // with neither part the result is null, not "".
    return listOfNotNull(odds.spread?.takeIf { it.isNotBlank() }, odds.total?.takeIf { it.isNotBlank() }?.let { "O/U $it" })
        .joinToString("  ")
        .ifEmpty { null }
}

/** The diamond of a live baseball game: the inning, the runners and the count. */
fun BaseballFieldInfo.toBaseballFieldState(): BaseballFieldState =
    BaseballFieldState(
        inning,
        runnerOnFirst,
        runnerOnSecond,
        runnerOnThird,
        count?.let { PitchCount(it.strikes, it.balls, it.outs) },
    )

/** The field of a live football game: the teams' colours, who has the ball and the drive's yards. */
fun toFootballFieldState(game: Game, info: FootballFieldInfo, isLiveDrive: Boolean): FootballFieldState =
    FootballFieldState(
        when (info.possessionTeamId) {
            // The possession id is matched against home, then away; no id, or an id of neither
            // team, means no possession.
            null -> null
            game.homeId -> Possession.Home
            game.awayId -> Possession.Away
            else -> null
        },
        FieldTeam(game.homeTeam?.shortName, game.homeTeam?.colorHexCode?.let(::hexColor)),
        FieldTeam(game.awayTeam?.shortName, game.awayTeam?.colorHexCode?.let(::hexColor)),
        isLiveDrive,
        info.isTouchdown(),
        info.yardsFromGoalStart,
        info.yardsFromGoalEnd,
        info.yardsToGo,
        info.isAndGoal(),
        game.hasLimitedCoverage,
    )

/**
 * Removes one leading "#", parses the rest as hex and forces full alpha, so "1E90FF" becomes
 * 0xFF1E90FF; text that is not hex gives null.
 */
private fun hexColor(hex: String): ColorValue? =
    hex.removePrefix("#").toLongOrNull(16)?.let { Color(0xFF000000 or it) }
