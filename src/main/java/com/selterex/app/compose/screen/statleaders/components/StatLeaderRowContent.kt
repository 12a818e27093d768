/*
 * Renders one leader row via StatLeaderRow, forwarding the image flag and a tap callback that
 * receives an Int and the row's Item.Type.
 */
package com.selterex.app.compose.screen.statleaders.components

import androidx.compose.runtime.Composable
import com.selterex.app.compose.screen.statleaders.RowItem
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item

@Composable
internal fun StatLeaderRowContent(
    state: RowItem,
    showingImages: Boolean,
    onRowTap: (Int, Item.Type) -> Unit,
) {
    StatLeaderRow(
        state = state,
        showingImages = showingImages,
        onRowTap = onRowTap,
    )
}
