/*
 * Holds one tab's list items and whether its rows show logos and headshots.
 */
package app.leaders

import kotlinx.collections.immutable.ImmutableList

data class StatLeadersState(
    val items: ImmutableList<Keyed>,
    val showingLogos: Boolean,
    val showingHeadshots: Boolean,
)
