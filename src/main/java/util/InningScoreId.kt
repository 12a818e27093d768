package util

import com.selterex.domain.model.game.plays.baseball.Inning

/** An inning's row id in the scores list: its number and half, unique within a game. */
val Inning.scoreId: String get() = "inning-$number-${if (bottom) "bottom" else "top"}"
