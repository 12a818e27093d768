package app.util

/** The set with [value] added, or removed when it is in (the filter sheet's taps: ScheduleActionHandler case 0). */
fun <T> Set<T>.toggle(value: T): Set<T> = if (value in this) this - value else this + value
