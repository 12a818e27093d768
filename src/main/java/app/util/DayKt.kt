package app.util

import java.time.LocalDate

/** True when this is today's date in the system default zone. */
fun LocalDate.isToday(): Boolean = this == LocalDate.now()
