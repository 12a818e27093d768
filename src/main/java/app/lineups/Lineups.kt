/*
 * Carries a finished lineup: the selected team's non-empty sections, that team's id and an
 * optional legend row.
 */
package app.lineups

import app.tablestats.HorizontalScrollSectionState
import app.tablestats.LegendRowState
import kotlinx.collections.immutable.ImmutableList

data class Lineups(
    val sections: ImmutableList<HorizontalScrollSectionState>,
    val teamId: Int?,
    val legendLink: LegendRowState?
) : LineupsState
