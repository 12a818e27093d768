package app.gamestats

import app.tablestats.LegendRowState
import mq.b_2
import app.tablestats.HorizontalScrollSectionState as StatSection

/**
 * Notes and legend are nullable, so either may be absent.
 */
data class PlayerStats(
    val teamId: Int,
    val sections: b_2<StatSection>,
    val notes: b_2<String>?,
    val legendRowState: LegendRowState?,
    val isDarkMode: Boolean
) : ScreenState
