/*
 * Renders the details screen from its view model and forwards an AlarmTapHandler to
 * StatLeadersDetailsScreen as the top-bar change callback.
 */
package com.selterex.app.compose.screen.statleaders.details

import androidx.compose.runtime.Composable
import com.selterex.app.compose.screen.team.AlarmTapHandler

@Composable
internal fun StatLeadersDetailsScreenContent(
    viewModel: StatLeadersDetailsViewModel,
    onTopBarStateChange: AlarmTapHandler,
) {
    StatLeadersDetailsScreen(
        viewModel = viewModel,
        onTopBarStateChange = onTopBarStateChange,
    )
}
