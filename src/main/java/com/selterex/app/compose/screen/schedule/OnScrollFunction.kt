/*
 * Toggles the calendar's collapsed state from scroll events, reading the current screen state
 * afresh on each call.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.StateFlow

/** OnScroll: collapses or expands the calendar based on the scroll delta. */
internal class OnScrollFunction(
    private val `model`: ScheduleViewModel,
) : Function3<Offset, Boolean, Int, Unit> {
  override fun invoke(
    p1: Offset,
    p2: Boolean,
    p3: Int,
  ) {
    val screenState: StateFlow<ScheduleScreenState> = model.screenState
    // Any p3 other than 2 expands a collapsed calendar.
    if (p3 != 2) {
      if (screenState.value.calendar.isCollapsed) {
        model.setCalendarCollapsed(false)
      }
    } else if (screenState.value.list.calendarBar != null) {
      // Collapsing needs p2 true and y below -10, for example -15. Expanding needs y above 10.
      // Deltas from -10 to 10 change nothing.
      if (p2 && !screenState.value.calendar.isCollapsed && p1.y < -10f) {
        model.setCalendarCollapsed(true)
      } else if (screenState.value.calendar.isCollapsed && p1.y > 10f) {
        model.setCalendarCollapsed(false)
      }
    }
  }
}
