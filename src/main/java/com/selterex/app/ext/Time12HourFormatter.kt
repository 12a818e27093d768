/*
 * Each call builds a formatter for "h:mm a", a 12-hour time with a spaced marker, e.g. 3:05 PM.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val Time12HourFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "h:mm a"
    )
}
