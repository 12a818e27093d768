/*
 * Maps a tapped calendar-bar position to a selection in the view model. It picks the week list,
 * month list or week-date list according to the mode, then turns the filter on.
 */
package com.selterex.app.compose.screen.schedule

import com.selterex.domain.model.schedule.ScheduleWeek
import java.time.Instant
import java.time.LocalDate
import util.SettingsUtils

/** OnCalendarTap: calendar bar day tap — week/month mode. */
internal class OnCalendarTapFunction(
    private val `model`: ScheduleViewModel,
) : Function1<Int, Unit> {
  override fun invoke(p1: Int) {
    if (SettingsUtils.isWeekMode(model.favoriteTeam)) {
      // An out-of-range index falls back to the entry for the current instant or date instead of
      // failing.
      model.selectedWeek = model.repository.weeks().getOrNull(p1) ?:
          model.repository.weekFor(Instant.now())
    } else if (model.calendarInterval == ScheduleViewModel.CalendarInterval.Month) {
      model.selectedDate = model.repository.months().getOrNull(p1) ?:
          model.repository.dateFor(LocalDate.now())
    } else {
      model.selectedDate = model.repository.weekDates().getOrNull(p1) ?:
          model.repository.dateFor(LocalDate.now())
    }
    model.setFilterActive(true)
  }
}
