/*
 * Describes the schedule screen's content: ordered items, optional calendar, scroll target,
 * empty-state value, filter link and banner position. Only items, scrollToIndex and
 * showClearFilterLink have defaults.
 */
package app.schedule2

import app.calendar.CalendarState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ScreenState(
    val items: ImmutableList<ScheduleItem> = persistentListOf(),
    val calendarState: CalendarState?,
    val scrollToIndex: Int? = null,
    val emptyState: Int?,
    val showClearFilterLink: Boolean = false,
    val bannerPosition: BannerPosition?,
)
