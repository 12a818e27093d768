package gametext

import app.settings2.DateLabelFormatter
import com.selterex.domain.model.game.Game
import gamedisplay.resultTextRes

/**
 * The result line of a finished game: postponed, cancelled, forfeit, "Final", or "Final/OT" after
 * overtime when the score is shown.
 */
fun Game.finalStatusText(resources: DateLabelFormatter, showScore: Boolean): String =
    resources.getString(resultTextRes(null, !showScore))

/** The same line, called with the resources as receiver. */
fun DateLabelFormatter.finalStatusText(game: Game, showScore: Boolean): String = game.finalStatusText(this, showScore)
