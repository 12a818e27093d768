/*
 * Renders the details screen from a UI state object, passing the row tap callback to
 * StatLeadersDetailsScreen unchanged.
 */
package com.selterex.app.compose.screen.statleaders.details

import androidx.compose.runtime.Composable
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item

@Composable
internal fun StatLeadersDetailsContentCall(
    state: StatLeadersDetailsUiState,
    onRowTap: (Int, Item.Type) -> Unit,
) {
    StatLeadersDetailsScreen(
        state = state,
        onRowTap = onRowTap,
    )
}
