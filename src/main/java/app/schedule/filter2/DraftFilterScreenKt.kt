/*
 * Connects TeamListViewModel to the draft filter sheet: showDraftFilter collects teamsFlow and
 * passes the state, plus the view model's clear and tap handlers, to showFilterSheet, which puts
 * DraftFilterLambdaContent inside a titled full-screen sheet.
 */
package app.schedule.filter2

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.FullScreenSheet
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R

@Composable
fun showFilterSheet(state: DraftFilterState, onDismiss: () -> Unit, onClear: () -> Unit, onItemTap: (FilterStateItem) -> Unit) {
    FullScreenSheet(R.string.draft_filter_title) {
        DraftFilterLambdaContent(state, onItemTap, onClear, onDismiss)
    }
}

@Composable
fun showDraftFilter(viewModel: TeamListViewModel = hiltViewModel(), onDismiss: () -> Unit) {
    val state = collectWithLifecycle(viewModel.teamsFlow).value
    // Bound references, so taps and clears call this view model instance.
    val onClear = viewModel::onClear
    val onItemTap = viewModel::onItemTap
    showFilterSheet(state, onDismiss, onClear, onItemTap)
}
