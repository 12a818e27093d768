/*
 * Standings UI state holds an ordered list of tabs, each pairing a label with a scrollable table.
 */
package standings

import kotlinx.collections.immutable.ImmutableList

data class Standings(val tabs: ImmutableList<Tab>) : StandingsUiState
