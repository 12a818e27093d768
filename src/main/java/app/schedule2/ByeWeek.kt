/*
 * A schedule entry marking a bye week, with a fixed default key.
 */
package app.schedule2

data class ByeWeek(
    val week: String,
    val key: String = "bye-week"
) : ScheduleItem
