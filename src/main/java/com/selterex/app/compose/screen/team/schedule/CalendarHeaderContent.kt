/*
 * Wraps a calendar header item as a composable lambda that renders it through calendarHeader.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.runtime.Composable

internal class CalendarHeaderContent(private val state: CalendarHeaderItem) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        calendarHeader(state = state)
    }
}
