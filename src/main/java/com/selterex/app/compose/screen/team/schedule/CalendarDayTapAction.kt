/*
 * Binds one calendar day to a day-tap callback and forwards that day's game ids when invoked.
 */
package com.selterex.app.compose.screen.team.schedule

internal class CalendarDayTapAction(
    private val onDayTap: (gameIds: List<Int>) -> Unit,
    private val day: CalendarDay
) : () -> Unit {

    override fun invoke() {
        onDayTap(day.gameIds)
    }
}
