/*
 * Renders a header item via StatLeaderHeader, passing its state and the showingImages flag through
 * unchanged.
 */
package com.selterex.app.compose.screen.statleaders.components

import androidx.compose.runtime.Composable
import com.selterex.app.compose.screen.statleaders.HeaderItem

@Composable
internal fun StatLeaderHeaderContent(
    state: HeaderItem,
    showingImages: Boolean,
) {
    StatLeaderHeader(
        state = state,
        showingImages = showingImages,
    )
}
