/*
 * Captures the tab's UI state and its scroll, schedule-toggle, game, alarm and day callbacks. When
 * invoked as a composable lambda, it renders them through teamScheduleTab, passing every callback
 * on unchanged.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.selterex.app.compose.model.AlarmState

@ExperimentalMaterialApi
internal class TeamScheduleTabWrapper(
    private val state: TeamScheduleUiState,
    private val onScroll: (scrollIndex: Int?) -> Unit,
    private val onScheduleTypeToggle: (toggleOptionId: Int) -> Unit,
    private val onGameTap: (gameId: Int) -> Unit,
    private val onAlarmTap: (key: AlarmState.Key) -> Unit,
    private val onDayTap: (gameIds: List<Int>) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        teamScheduleTab(
            state = state,
            onScroll = onScroll,
            onScheduleTypeToggle = onScheduleTypeToggle,
            onGameTap = onGameTap,
            onAlarmTap = onAlarmTap,
            onDayTap = onDayTap
        )
    }
}
