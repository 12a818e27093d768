/*
 * Finds a play by id in a stored game's innings and builds its details state. That state holds
 * pitcher and batter rows, strike zone, outs, bases and text. pitcherRow and batterRow turn domain
 * players into rows with stats, hand and player link, using handInfo and playerLink.
 */
package app.baseball2

import app.bradevan.Batter2
import app.bradevan.PlateInfo
import app.bradevan.Pitcher2
import app.bradevan.Stat
import app.data.GameRepository
import app.schedule.items.BaseballFieldState
import app.scoreboard.model.HandInfo
import app.scoreboard.model.PlayerScreenLink
import app.settings2.AppConfig
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.player.Player
import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.Hand
import com.selterex.domain.model.team.Team
import kotlinx.collections.immutable.toImmutableList
import strikezone.strikeZone

/**
 * The details of one baseball play of a stored game (the sheet opened from the plays tab), as the
 * merged body in app/compose/lambda/SuspendTask.kt (buildBaseballPlayState) builds them: the
 * pitcher and batter of the at-bat (in the bottom of an inning the home team bats), the strike zone
 * with its pitches, the outs before the play, the runners on base, the play's event and text. Null
 * when the game, the play, its pitcher, batter or pitches are missing.
 */
suspend fun GameRepository.baseballPlayDetails(gameId: Int, playId: String, appConfig: AppConfig): BaseballPlayDetailsState? {
    // An unknown game gives null before any inning is read.
    val game = loadGame(gameId) ?: return null
    for (inning in game.plays?.innings.orEmpty()) {
        // Innings without plays are skipped, and the first inning that holds the id decides the
        // result.
        val play = inning.plays?.firstOrNull { it.id == playId } ?: continue
        // In the bottom of an inning the away team pitches; in the top the home team does.
        val pitchingTeam = if (inning.bottom) game.awayTeam else game.homeTeam
        val battingTeam = if (inning.bottom) game.homeTeam else game.awayTeam
        // A missing pitcher or batter returns null at once instead of searching later innings.
        val pitcher = play.pitcher ?: return null
        val batter = play.batter ?: return null
        val pitches = play.pitches
        // Null and empty pitch lists both end with null.
        if (pitches.isNullOrEmpty()) return null
        val app = appConfig.app
        val plate = PlateInfo(
            pitcher = pitcherRow(pitcher, pitchingTeam, app),
            batter = batterRow(batter, battingTeam, app),
            onDeck = null,
            showHeadshots = appConfig.showHeadshots(),
            strikeZoneState = strikeZone(pitches, batter.battingSideNow),
        )
        // A count of 0 reads No outs, 1 reads 1 Out and 2 reads 2 Outs. A missing count gives no
        // line.
        val outs = play.outsBeforePlay?.let { count ->
            when (count) {
                0 -> "No outs"
                1 -> "1 Out"
                else -> "$count Outs"
            }
        }
        // Indexes 0 to 2 are first to third base; 1 marks a runner on it.
        val runners = play.runners
        // A list of [1, 0, 1] marks first and third base occupied. Missing indexes, or a null
        // list, leave those bases empty.
        val bases = BaseballFieldState(null, runners?.getOrNull(0) == 1, runners?.getOrNull(1) == 1, runners?.getOrNull(2) == 1, null)
        // A missing event or description becomes an empty string.
        return BaseballPlayDetailsState(plate, outs, bases, play.event ?: "", play.description ?: "")
    }
    // Reached when no inning holds the play id.
    return null
}

/** The pitcher's row: his game stats (none when the feed has none). */
internal fun pitcherRow(pitcher: Pitcher, team: Team?, app: App): Pitcher2 = Pitcher2(
    pitcher.firstInitialLast,
    pitcher.jersey,
    pitcher.hand?.let(::handInfo),
    pitcher.headshotUrl(team),
    playerLink(pitcher, team, app),
    pitcher.gameStats?.map { Stat(it.label, it.stat) }?.toImmutableList(),
)

/** The batter's row: his game stats, then hits-at bats ("0-0" when the stats are missing). */
internal fun batterRow(batter: Batter, team: Team?, app: App): Batter2 {
    val hits = batter.stats?.hits ?: 0
    val atBats = batter.stats?.atBats ?: 0
    // The hits-at-bats entry goes last with no label: 2 hits in 4 at bats appends 2-4.
    val stats = batter.gameStats.orEmpty().map { Stat(it.label, it.stat) } + Stat(null, "$hits-$atBats")
    return Batter2(
        batter.firstInitialLast,
        batter.jersey,
        batter.position,
        batter.battingSide?.let(::handInfo),
        batter.battingSideNow?.let { if (it == com.selterex.domain.model.game.plays.baseball.BatSide.Left) HandInfo.Left else HandInfo.Right },
        batter.headshotUrl(team),
        playerLink(batter, team, app),
        stats.toImmutableList(),
    )
}

/** A link to the player's page, only where the app has player pages and the player and team are known. */
private fun playerLink(player: Player, team: Team?, app: App): PlayerScreenLink? {
    val id = player.id
    // A null or blank id, a missing team, or an app without player pages gives no link.
    return if (app.hasPlayerDetails && !id.isNullOrBlank() && team != null) PlayerScreenLink(id, team.id) else null
}

/**
 * Each domain hand maps to the display hand of the same name, and the exhaustive when stops
 * compiling if Hand gains a value.
 */
private fun handInfo(hand: Hand): HandInfo = when (hand) {
    Hand.Left -> HandInfo.Left
    Hand.Right -> HandInfo.Right
    Hand.Both -> HandInfo.Both
    Hand.Switch -> HandInfo.Switch
}
