/*
 * Two-value enum choosing between the list and calendar schedule views.
 */
package app.schedule

/**
 * How a team's schedule is shown: as a list or as a calendar.
 */
enum class ScheduleType {
    List,
    Calendar,
}
