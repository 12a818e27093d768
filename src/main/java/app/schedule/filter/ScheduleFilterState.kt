package app.schedule.filter

import mq.b_2

/**
 * showingImages tells whether team rows should render their logos.
 */
data class ScheduleFilterState(val items: b_2<FilterListItem>, val showingImages: Boolean)
