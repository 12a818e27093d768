/*
 * Screen state holding the built stat table sections and an optional legend row below them.
 */
package app.stats

import app.tablestats.HorizontalScrollSectionState
import app.tablestats.LegendRowState
import kotlinx.collections.immutable.ImmutableList

data class PlayerStats(
    val sections: ImmutableList<HorizontalScrollSectionState>,
    val legendRowState: LegendRowState?,
) : PlayerStatsModel
