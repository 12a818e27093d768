package gamestatus

import app.settings2.ResourceProvider
import com.selterex.domain.model.game.Game
import gamedisplay.resultTextRes

/** A finished game's result label (Final, Final/OT, Postponed, Cancelled, Forfeit). */
fun Game.resultLabelRes(teamId: Int, hideScores: Boolean): Int = resultTextRes(null, hideScores)

/** The score from the team's side, its own score first: "24-17". */
fun Game.scoreText(teamId: Int): String =
    if (homeId == teamId) "$homeScore-$awayScore" else "$awayScore-$homeScore"

/** The game's status line where no score is shown (its result label). */
fun Game.statusText(resources: ResourceProvider, hideScores: Boolean): String =
    resources.getString(resultTextRes(null, hideScores))
