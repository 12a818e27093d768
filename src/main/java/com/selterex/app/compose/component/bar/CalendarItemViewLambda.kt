/*
 * Holds the modifier, item, selected flag and changed bits for one CalendarItemView call, so the
 * call can run again later.
 */
package com.selterex.app.compose.component.bar

import androidx.compose.runtime.j_2
import app.calendar.CalendarItem
import androidx.compose.ui.n_2
import kotlinx.coroutines.w_2

// Re-invokes CalendarItemView when its scope recomposes.
internal class CalendarItemViewLambda(
  private val modifier: n_2,
  private val item: CalendarItem,
  private val selected: Boolean,
  private val changed: Int,
) : Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, flags: Int) {
    // Example: changed 6 becomes 7 through or 1, while an odd value stays the same.
    CalendarItemView(modifier, item, selected, composer, w_2.X(changed or 1))
    return
  }
}
