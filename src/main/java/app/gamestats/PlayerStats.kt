/*
 * Screen state for the team given by teamId: stat sections, optional notes and legend row, and a
 * dark-mode flag.
 */
package app.gamestats

import app.tablestats.LegendRowState
import kotlinx.collections.immutable.ImmutableList
import app.tablestats.HorizontalScrollSectionState as StatSection

data class PlayerStats(
    val teamId: Int,
    val sections: ImmutableList<StatSection>,
    val notes: ImmutableList<String>?,
    val legendRowState: LegendRowState?,
    val isDarkMode: Boolean
) : ScreenState
