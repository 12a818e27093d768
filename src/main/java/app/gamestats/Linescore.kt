package app.gamestats

import mq.b_2

/**
 * Header cells and each team's cells, expected to line up by position.
 */
data class Linescore(
    val headers: b_2<String>,
    val home: b_2<String>,
    val away: b_2<String>
) : TeamState
