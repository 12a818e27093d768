/*
 * Renders the team schedule tab straight from a view model, passing only the view model and a
 * scroll callback to teamScheduleTab.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.Composable

internal class TeamScheduleViewModelContent(
    private val viewModel: TeamScheduleViewModel,
    private val onScroll: (scrollIndex: Int?) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        teamScheduleTab(
            viewModel = viewModel,
            onScroll = onScroll
        )
    }
}
