/*
 * Holds CalendarBar's arguments so the composable can be called again with a fresh composer.
 */
package com.selterex.app.compose.component.bar

import androidx.compose.runtime.j_2
import app.calendar.CalendarState
import kotlinx.coroutines.w_2

// Re-invokes CalendarBar when its scope recomposes.
internal class CalendarBarUpdateLambda(
  private val calendarState: CalendarState,
  private val onCalendarTap: (Int) -> Unit,
  private val changed: Int,
) : Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, flags: Int) {
    // The stored changed value is passed with bit 0 forced on; for example, 2 becomes 3.
    CalendarBar(calendarState, onCalendarTap, composer, w_2.X(changed or 1))
    return
  }
}
