/*
 * The screen body feeds the list state and the collapsed flag to ScheduleContent, wrapping each
 * callback in an object bound to the view model.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/** Unit: schedule content bound to the view model callbacks. */
internal class ScheduleScreenContent(
  private val state: ScheduleScreenState,
  private val viewModel: ScheduleViewModel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    if (p2 and 11 != 2 || !p1.skipping) {
      // New callback objects are built on every run of this body; they are not remembered.
      ScheduleContent(state.list, state.calendar.isCollapsed, OnGameTapFunction(viewModel), OnAlarmTapFunction(viewModel), OnCalendarTapFunction(viewModel), OnTeamBannerTapFunction(viewModel), OnClearFiltersTapFunction(viewModel), OnScrollFunction(viewModel), p1, 0)
    } else {
      p1.skipToGroupEnd()
    }
  }
}
