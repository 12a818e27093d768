/*
 * Renders a footer item through StatLeaderFooter and hands on the view-more callback unchanged, so
 * the caller decides what a tap does.
 */
package com.selterex.app.compose.screen.statleaders.components

import androidx.compose.runtime.Composable
import com.selterex.app.compose.screen.statleaders.FooterItem

@Composable
internal fun StatLeaderFooterContent(
    state: FooterItem,
    onViewMoreTap: (String, String) -> Unit,
) {
    StatLeaderFooter(
        state = state,
        onViewMoreTap = onViewMoreTap,
    )
}
