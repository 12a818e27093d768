package com.selterex.app.compose.screen.standings

/**
 * Page count for the standings pager: the number of tabs.
 */
class StandingsScreenPageCountLambda(
    private val state: StandingsUiState
) : () -> Int {
    /**
     * One page per tab, so an empty tab list gives zero pages.
     */
    override fun invoke() = state.tabs.size
}
