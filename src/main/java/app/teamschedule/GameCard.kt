/*
 * Builds a schedule game row's RightState: an alarm state, a multi-line annotated status, and
 * odds. Games that are complete, cancelled, postponed or forfeited get no alarm and no odds. Their
 * status shows the result and possibly the score; other games show "TBD" text or the start time.
 * The week line and the date line always follow the status.
 */
package app.teamschedule

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.schedule.items.AlarmState
import app.schedule.items.toKeyState
import app.settings2.AppConfig
import app.settings2.ResourceProvider
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isTimeTBD
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.schedule.ScheduleWeek
import gamedisplay.odds
import gamedisplay.resultColor
import gamedisplay.resultTextRes
import gamestatus.scoreText

/**
 * The right side of a game row in the team's schedule: the alarm (none once the game is over), the
 * status (the result and score from the team's side, or the start time), then the week and the day;
 * the odds of a game not yet played.
 */
internal suspend fun buildGameCard(
    game: Game,
    teamId: Int,
    alarmActive: Boolean,
    appConfig: AppConfig,
    week: ScheduleWeek?,
    resources: ResourceProvider,
): RightState {
    // A hidden score switches the result text resource and suppresses the score.
    val isScoreHidden = appConfig.isScoreHidden(game)
    val isOver = game.isCompleteCancelledPostponedOrForfeit
    val alarm = if (isOver) null else AlarmState(game.alarmKey.toKeyState(), alarmActive)
    val status = buildAnnotatedString {
        // The result is coloured only when resultColor gives a colour. The score follows only for
        // complete or forfeited games whose score is not hidden, so cancelled or postponed games
        // show the result alone.
        if (isOver) {
            val result = resources.getString(game.resultTextRes(game.weekNumber, isScoreHidden))
            val color = game.resultColor(game.weekNumber)
            if (color != null) withStyle(SpanStyle(color = color)) { append(result) } else append(result)
            if (!isScoreHidden && game.isCompleteOrForfeit) append(" " + game.scoreText(teamId))
        } else if (game.isTimeTBD) {
            append(resources.getString(R.string.time_tbd))
        } else {
            append(resources.formatTime(game.startDate))
        }
        // The week line appears only when both week and its displayShort exist. For example,
        // status, week and date give three lines, and without a week the date becomes the second
        // line.
        week?.displayShort?.let { append("\n$it") }
        append("\n" + resources.formatShortDate(game.startDay))
    }
    // Odds are produced only for games not yet over, using the showOdds setting.
    return RightState(alarm, status, if (isOver) null else game.odds(appConfig.showOdds()))
}
