/*
 * Captures the schedule UI state, a layout modifier and the scroll, game, day and alarm callbacks.
 * When invoked as a composable lambda, it renders them all through teamSchedule unchanged.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selterex.app.compose.model.AlarmState

internal class TeamScheduleContent(
    private val modifier: Modifier,
    private val state: TeamScheduleUiState,
    private val onScroll: (scrollIndex: Int?) -> Unit,
    private val onGameTap: (gameId: Int) -> Unit,
    private val onDayTap: (gameIds: List<Int>) -> Unit,
    private val onAlarmTap: (key: AlarmState.Key) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        teamSchedule(
            modifier = modifier,
            state = state,
            onScroll = onScroll,
            onGameTap = onGameTap,
            onDayTap = onDayTap,
            onAlarmTap = onAlarmTap
        )
    }
}
