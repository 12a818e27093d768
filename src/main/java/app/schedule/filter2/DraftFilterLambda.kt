/*
 * Renders three pieces of screen content from state and callbacks passed in by the caller: the
 * draft filter list above a clear/done bar, the stats list for one stat leaders tab picked by page
 * index, and a game analysis view with a button bar above a body chosen by the message subtype.
 * The only state kept here is remembered list and scroll positions.
 */
package app.schedule.filter2

import analysis.Fantasy as ActionMessage
import analysis.GameAnalysisViewModel
import analysis.Game as InteractiveMessage
import analysis.GameUiState as Message
import analysis.Message as SimpleMessage
import analysis.Picks as StaticMessage
import analysis.ui.ActionMessageContent
import analysis.ui.InteractiveMessageContent
import analysis.ui.SimpleMessageContent
import analysis.ui.StaticMessageContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callback.ButtonBarState
import app.leaders.StatLeaders
import app.theme.LocalThemePalette
import app.ui.buttonbar.ButtonBar
import app.ui.components.ClearDoneBar
import leaders.StatLeadersList as StatsList
import app.ui.components.AppLazyColumn

/** Content of the draft filter sheet: the filter items, followed by the clear and dismiss actions. */
@Composable
fun ColumnScope.DraftFilterLambdaContent(
    state: DraftFilterState,
    onItemTap: (FilterStateItem) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered so the filter list keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    // weight(1f) gives the list the column's leftover height, so the ClearDoneBar added after it
    // stays on screen below the list.
    AppLazyColumn(
        Modifier.weight(1f).background(LocalThemePalette.current.surface.background).fillMaxWidth(),
        listState
    ) {
        // Every row gets the same showingImages flag and the same tap callback.
        items(state.items) { item -> FilterItemRow(item, state.showingImages, onItemTap) }
    }
    ClearDoneBar(onClear, onDismiss)
}

/** Stats list of the stat leaders tab at [page]; nothing is shown when there is no such tab. */
@Composable
fun StatLeadersPageContent(
    page: Int,
    state: StatLeaders,
    onItemClick: (Any?, Any?) -> Unit,
    onAction: (Any?) -> Unit,
    onSecondaryAction: (Any?) -> Unit
) {
    // getOrNull turns an out-of-range page (for example page 3 when there are 2 tabs) into null,
    // and a tab with null state is treated the same way, so nothing is drawn.
    val tab = state.tabs.getOrNull(page)?.state
    if (tab != null) {
        StatsList(
            Modifier,
            tab.items,
            tab.showingLogos,
            tab.showingHeadshots,
            false,
            onItemClick,
            onAction,
            onSecondaryAction
        )
    }
}

/** Button bar followed by the view matching the current [message]. */
@Composable
fun ColumnScope.GameAnalysisContent(
    buttonBarState: ButtonBarState,
    viewModel: GameAnalysisViewModel,
    message: Message,
    onAction: (Any?) -> Unit
) {
    // The bar's state comes from the caller, while toggles go straight to the view model.
    ButtonBar(Modifier.padding(vertical = 14.dp), buttonBarState, viewModel::onToggle)
    // The three scroll states are remembered before the when, so the remember calls run in the
    // same order on every recomposition and each message kind keeps its own scroll position.
    val interactiveScrollState = rememberScrollState()
    val staticScrollState = rememberScrollState()
    val actionScrollState = rememberScrollState()
    // The SimpleMessage branch gets only its text, with no scroll state or callback.
    when (message) {
        is SimpleMessage -> SimpleMessageContent(message.message)
        is InteractiveMessage -> InteractiveMessageContent(message, interactiveScrollState, onAction)
        is StaticMessage -> StaticMessageContent(message, staticScrollState)
        is ActionMessage -> ActionMessageContent(message, actionScrollState, onAction)
    }
}
