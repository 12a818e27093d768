package app.gamestats

import mq.b_2

/**
 * Ordered items for the game stats screen plus the theme flag.
 */
data class GameStats(
    val gameStatItems: b_2<TeamState>,
    val isDarkMode: Boolean
) : ScreenState
