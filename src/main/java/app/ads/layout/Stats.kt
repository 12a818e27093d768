/*
 * Holds a labelled stats tab made of horizontally scrolling table sections, with optional legend
 * row state.
 */
package app.ads.layout

import app.tablestats.HorizontalScrollSectionState
import app.tablestats.LegendRowState
import kotlinx.collections.immutable.ImmutableList

data class Stats(
    override val label: String,
    val sections: ImmutableList<HorizontalScrollSectionState>,
    val legendRowState: LegendRowState?
) :
    CompositeMarker
