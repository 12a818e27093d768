package com.selterex.app.compose.screen.teamlist

import search.ui.SearchState

/**
 * A null search state means search is closed, so typing then cannot reopen it.
 */
internal class SearchRef(private val viewModel: TeamListViewModel) : Function1<String, Unit> {
    override fun invoke(query: String) {
        // Only update the query while search is active.
        viewModel.searchState.value = if (viewModel.searchState.value != null) SearchState(query) else null
    }
}
