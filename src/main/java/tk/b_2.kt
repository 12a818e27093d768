/*
 * Maps a plays-list item to its row content by kind. A kind other than 0 or 1 throws, and an item
 * of the wrong class fails its cast.
 */
package tk

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.bradevan.PlayDetail
import app.bradevan.PlayItem

/**
 * A play row of the plays list (DispatchingLambda case 21) by [kind]: 1 a football play ([PlayItem]: clock,
 * description, down and distance / yard line), 0 a play under a period with both teams ([PlayDetail]: clock, team,
 * description, the score after a scoring play).
 */
fun b_2(item: Any, kind: Int): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        1 -> {
            val play = item as PlayItem
            // Down and distance and yard line are joined with a space; when both are null the
            // empty string becomes null and the summary shows instead.
            val situation = listOfNotNull(play.downAndDistance, play.yardLine).joinToString(" ").ifEmpty { null }
            PlayLineRow(play.clock, play.description, situation ?: play.summary, null, play.isScore)
        }
        0 -> {
            val play = item as PlayDetail
            val text = if (play.event != null) "${play.event}: ${play.description}" else play.description
            // Only a scoring play gets score text, and it reads as "away - home".
            PlayLineRow(
                play.clock, text, play.teamShortName,
                if (play.isScore) scoreText(play.awayScore, play.homeScore) else null, play.isScore,
            )
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
