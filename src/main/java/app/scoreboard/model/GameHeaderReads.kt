/*
 * Gathers small helpers the game header calls: a live period label, a one-line game status,
 * whether to show the detailed status, a short date and a team's record for the game. Each is a
 * thin extension that forwards to a resource, config or resolver call; seriesScore reads the
 * resolver's current team records.
 */
package app.scoreboard.model

import app.settings2.AppConfig
import app.settings2.ResourceProvider
import app.settings2.TeamLogoResolver
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.LiveStatus
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.team.Team
import gamedisplay.resultTextRes
import java.time.LocalDate

/** What the game header (getGameSubtitle, getLiveHighlight, buildTeamState) reads beside the game. */

/** The live period as the game cards show it (app.schedule2.statusText): pregame, halftime or the period. */
fun LiveStatus.periodText(resources: ResourceProvider): String? = app.schedule2.statusText(this, resources)

/**
 * The game's status line: delayed or suspended, else its result (postponed, cancelled, forfeit, final); a
 * detailed one says "Final/OT" after overtime.
 */
fun Game.statusText(resources: ResourceProvider, detailed: Boolean): String = when (status) {
    // Delayed and Suspended get their own strings; every other status goes through resultTextRes,
    // with detailed inverted into its second argument.
    GameStatus.Delayed -> resources.getString(R.string.game_status_delayed)
    GameStatus.Suspended -> resources.getString(R.string.game_status_suspended)
    else -> resources.getString(resultTextRes(null, !detailed))
}

/** The detailed status is shown unless the game's score is hidden. */
suspend fun AppConfig.showDetailedStatus(game: Game): Boolean = !isScoreHidden(game)

/** A game day as the header writes it ("Mon Oct 7"). */
fun ResourceProvider.formatDate(date: LocalDate): String = formatShortDate(date)

/**
 * The record under the team's name in this game: in the postseason its series record against the opponent
 * when known, else its overall record (TeamLogoResolver's team records).
 */
fun Team.seriesScore(game: Game, resolver: TeamLogoResolver): String? {
    // A team with no record entry gives null, so no record is shown.
    val records = resolver.teamRecords.value[id] ?: return null
    // The opponent is whichever side this team is not; e.g. with home 5 and away 9, team 9 gets
    // opponent 5.
    val opponent = if (game.homeId == id) game.awayId else game.homeId
    // Series records are keyed by the opponent's id as a string and read only in the postseason; a
    // missing series falls back to the overall record.
    val series = if (game.isPostSeason) records.seriesRecords?.get(opponent.toString()) else null
    return series ?: records.record
}
