/*
 * Turns a row tap into a no-argument handler that calls onRowTap with the given index and the
 * row's type, read only when the tap happens.
 */
package com.selterex.app.compose.screen.statleaders.components

import com.selterex.app.compose.screen.statleaders.RowItem
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item

internal fun StatLeaderRowTapAction(
        onRowTap: (Int, Item.Type) -> Unit,
        index: Int,
        state: RowItem,
): () -> Unit {
        return {
            onRowTap(
                index,
                state.type,
            )
        }
}
