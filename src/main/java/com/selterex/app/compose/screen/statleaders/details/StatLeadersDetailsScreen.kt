/*
 * Renders one stat's full leader list from a StatLeadersDetailsUiState. When there are no items
 * and a message resource is set, only that message is shown. Otherwise every item becomes a
 * lazy-list entry in the same order. Big headers, headers and rows each get an entry keyed by the
 * item's own key. A divider entry is added between two rows in a row, and footers add nothing. Row
 * taps go straight to the caller's onRowTap.
 */
package com.selterex.app.compose.screen.statleaders.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item
import com.selterex.app.compose.screen.statleaders.components.StatLeaderBigHeader
import com.selterex.app.compose.screen.statleaders.components.StatLeaderHeader
import com.selterex.app.compose.screen.statleaders.components.StatLeaderRow
import kotlinx.collections.immutable.ImmutableList

/**
 * The stat leaders' details (one stat's full list) as StatLeadersDetailsViewModel holds it: the tab's title, the
 * rows, whether team names are written in full, the message when there are none.
 */
data class StatLeadersDetailsUiState(
    val title: String,
    val items: ImmutableList<Item>,
    val isTeamNameFullNameEnabled: Boolean,
    val emptyMessage: Int?,
)

/** The details list: the big header, the sticky column header, the leaders' rows; the message when empty. */
@Composable
fun StatLeadersDetailsScreen(state: StatLeadersDetailsUiState, onRowTap: (Int, Item.Type) -> Unit) {
    val message = state.emptyMessage
    /**
     * Both conditions must hold. An empty list with a null message falls through and draws the
     * background column with no entries. A non-empty list ignores the message.
     */
    if (state.items.isEmpty() && message != null) {
        Text(stringResource(message), Modifier.padding(16.dp), color = LocalAppColors.current.text.primary)
        return
    }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background.primary)) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The index is kept so that each row can look at the item after it.
            state.items.forEachIndexed { i, item ->
                when (item) {
                    is Item.BigHeader -> item(key = item.key) { StatLeaderBigHeader(item) }
                    is Item.Header -> item(key = item.key) { StatLeaderHeader(item, false) }
                    is Item.Row -> {
                        item(key = item.key) { StatLeaderRow(item, false, onRowTap) }
                        // A divider goes only between two consecutive rows, never after the last
                        // row before a header, a footer or the end. For example, Row, Row, Header,
                        // Row gives row, divider, row, header, row.
                        if (state.items.getOrNull(i + 1) is Item.Row) {
                            item { HorizontalDivider(color = LocalAppColors.current.background.divider) }
                        }
                    }
                    is Item.Footer -> Unit
                }
            }
        }
    }
}
