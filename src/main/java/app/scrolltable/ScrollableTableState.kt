package app.scrolltable

import app.tablestats.LegendRowState
import mq.b_2

/**
 * Compared structurally, so a new sections list with equal contents counts as an unchanged state.
 */
data class ScrollableTableState(
    val sections: b_2<Section>,
    val showHeadshots: Boolean,
    val showLogos: Boolean,
    val legendLink: LegendRowState?
)
