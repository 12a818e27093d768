/*
 * Each call builds a formatter for "EEE", the abbreviated weekday, e.g. Mon.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val DayOfWeekShortFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "EEE"
    )
}
