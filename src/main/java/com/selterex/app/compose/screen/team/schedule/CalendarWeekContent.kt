/*
 * Wraps a calendar week item and its day-tap callback as a composable lambda that renders both
 * through calendarWeek.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.Composable

internal class CalendarWeekContent(
    private val state: CalendarWeekItem,
    private val onDayTap: (gameIds: List<Int>) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        calendarWeek(state = state, onDayTap = onDayTap)
    }
}
