package app.util

import java.time.LocalDate

/**
 * Whether the date is today's date on this device.
 */
fun LocalDate.isToday(): Boolean = this == LocalDate.now()
