/*
 * Pairs the table's sections with headshot and logo flags and an optional legend row.
 */
package app.scrolltable

import app.tablestats.LegendRowState
import kotlinx.collections.immutable.ImmutableList

data class ScrollableTableState(
    val sections: ImmutableList<Section>,
    val showHeadshots: Boolean,
    val showLogos: Boolean,
    val legendLink: LegendRowState?
)
