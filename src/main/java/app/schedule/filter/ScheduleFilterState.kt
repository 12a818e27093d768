/*
 * An immutable list of filter entries, plus a flag named showingImages.
 */
package app.schedule.filter

import kotlinx.collections.immutable.ImmutableList

data class ScheduleFilterState(val items: ImmutableList<FilterListItem>, val showingImages: Boolean)
