/*
 * Renders the pager form of the team screen from its state and the per-page content lookup.
 */
package com.selterex.app.compose.screen.team

import androidx.compose.runtime.Composable

@Composable
internal fun TeamScreenPagerContent(
    state: TeamScreenState,
    pageForTab: (Int) -> @Composable () -> Unit,
) {
    TeamScreen(
        state = state,
        pageForTab = pageForTab,
    )
}
