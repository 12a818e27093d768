/*
 * Schedule row that reserves space of the given height under its own key.
 */
package app.schedule2

data class Spacer(val key: String, val height: q3.f_2) : ScheduleItem
