/*
 * Standings state carrying a ready scrollable table to display.
 */
package app.standings

import app.scrolltable.ScrollableTableState

data class Content(
    val scrollableTableState: ScrollableTableState,
) : StandingsUiState
