/*
 * Renders the team screen from its view model, passing the top-bar change handler through
 * unchanged.
 */
package com.selterex.app.compose.screen.team

import androidx.compose.runtime.Composable

@Composable
internal fun TeamScreenBodyContent(
    viewModel: TeamViewModel,
    onTopBarStateChange: AlarmTapHandler,
) {
    TeamScreen(
        viewModel = viewModel,
        onTopBarStateChange = onTopBarStateChange,
    )
}
