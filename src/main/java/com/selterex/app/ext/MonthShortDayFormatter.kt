/*
 * Each call builds a formatter for "MMM d": the abbreviated month, then the day with no padding.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val MonthShortDayFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "MMM d"
    )
}
