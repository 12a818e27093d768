/*
 * Builds the flat list of row models the plays list shows for one half inning: one header row,
 * then one row per play, each with a string key the list can track. Team names, short names, the
 * batting side and the headshot setting are read once before the loop and shared by every play
 * row. Kotlin callers use the name inningRows; Java sees the file as the class InningFunctions.
 */
@file:JvmName("InningFunctions")

package innings

import app.bradevan.Inning2
import app.bradevan.Play2
import app.settings2.AppConfig
import app.settings2.TeamLogoResolver
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.plays.baseball.Inning
import com.selterex.domain.model.game.team
import com.selterex.domain.model.player.headshotUrl
import gameinfo.isLive
import ordinals.ordinalLabel
import teamformatting.teamColor
import teamname.DefaultTeamNameStyle
import teamname.displayName
import teamname.text

/**
 * The plays list's rows of one half inning ([inningIndex] its place in the game's innings): a header ("Top 1st",
 * the batting team), then its plays, newest first while the game is live (as the innings are), each keyed by its
 * place in the inning. A play shows its outs when it made one, the score when it scored, the batter's headshot
 * when headshots are shown; it opens the play details sheet when the feed has its pitcher, batter and pitches
 * (what the sheet shows). An inning without plays adds no rows. (The Java continuation app/brinolin/InningSuspendState
 * calls this as buildInnings.)
 */
@JvmName("buildInnings")
suspend fun inningRows(
    inning: Inning,
    game: Game,
    inningIndex: Int,
    appConfig: AppConfig,
    teamResources: TeamLogoResolver,
): List<Any> {
    val plays = inning.plays
    // Null plays and empty plays are treated alike, with no header row either, so a half inning
    // where nothing has been played leaves no gap in the list.
    if (plays.isNullOrEmpty()) return emptyList()
    // When the feed names no team, or names one the game does not hold, the side comes from the
    // half: the bottom half bats home, the top half bats away.
    val battingTeam = game.team(inning.teamId) ?: if (inning.bottom) game.homeTeam else game.awayTeam
    // Empty when no team could be found, so the header's name fields are blank rather than null.
    val teamName = battingTeam?.let { it.displayName(DefaultTeamNameStyle).text(false) } ?: ""
    val homeShortName = game.homeTeam?.shortName ?: ""
    val awayShortName = game.awayTeam?.shortName ?: ""
    // Follows the same rule as the team fallback: an explicit team id is compared with the home
    // id, and otherwise the half decides.
    val homeBats = if (inning.teamId != null) inning.teamId == game.homeId else inning.bottom
    val showHeadshots = appConfig.showHeadshots()
    val rows = ArrayList<Any>()
    // The header's key uses only inningIndex, so it stays the same however many plays arrive.
    rows.add(
        Inning2(
            "inning-$inningIndex",
            (if (inning.bottom) "Bottom " else "Top ") + ordinalLabel(inning.number),
            teamName,
            battingTeam?.teamColor(teamResources, false),
            teamName,
        )
    )
    // withIndex runs before reversing, so each play keeps its original position in its key.
    // Example: three plays, inningIndex 4, game live gives keys play-4-2, play-4-1, play-4-0; game
    // finished gives play-4-0, play-4-1, play-4-2.
    val shown = if (game.isLive()) plays.withIndex().reversed() else plays.withIndex().toList()
    for ((index, play) in shown) {
        // All three must be present before the row carries the play id; a null id leaves the row
        // without the details action.
        val hasDetails = play.pitcher != null && play.batter != null && !play.pitches.isNullOrEmpty()
        rows.add(
            Play2(
                "play-$inningIndex-$index",
                play.description,
                play.event,
                if (play.outOnPlay == 1) play.outs else null,
                play.isScore,
                if (play.isScore) play.homeScore else null,
                if (play.isScore) play.awayScore else null,
                if (showHeadshots) play.batter?.headshotUrl(battingTeam) else null,
                homeBats,
                homeShortName,
                awayShortName,
                if (hasDetails) play.id else null,
            )
        )
    }
    return rows
}
