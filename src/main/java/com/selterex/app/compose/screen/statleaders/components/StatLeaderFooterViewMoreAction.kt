/*
 * Builds a no-argument click handler that calls onViewMoreTap with the footer's statCategory and
 * statType, reading both only when the handler runs.
 */
package com.selterex.app.compose.screen.statleaders.components

import com.selterex.app.compose.screen.statleaders.FooterItem

internal fun StatLeaderFooterViewMoreAction(
        onViewMoreTap: (String, String) -> Unit,
        state: FooterItem,
): () -> Unit {
        return {
            onViewMoreTap(
                state.statCategory,
                state.statType,
            )
        }
}
