/*
 * DateTimeFormatter is immutable, so one shared instance serves every call.
 */
package dates

import java.time.LocalDate
import java.time.format.DateTimeFormatter

private val compactDate = DateTimeFormatter.ofPattern("yyyyMMdd")

/** The date as digits only (20260901), for keys. */
fun LocalDate.formatCompactDate(): String = format(compactDate)
