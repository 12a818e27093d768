/*
 * Renders a big header item by passing its state unchanged to StatLeaderBigHeader.
 */
package com.selterex.app.compose.screen.statleaders.components

import androidx.compose.runtime.Composable
import com.selterex.app.compose.screen.statleaders.BigHeaderItem

@Composable
internal fun StatLeaderBigHeaderContent(
    state: BigHeaderItem,
) {
    StatLeaderBigHeader(state = state)
}
