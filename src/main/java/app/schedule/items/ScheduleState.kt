/*
 * A ContentState with a refresh flag and two nullable labels.
 */
package app.schedule.items

data class ScheduleState(
    val refreshing: Boolean,
    val calendarLabel: String?,
    val filterLabel: String?,
) : ContentState
