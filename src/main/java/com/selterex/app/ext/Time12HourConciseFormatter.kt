/*
 * Each call builds a formatter for "h:mma", a 12-hour time with no space, e.g. 3:05PM.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val Time12HourConciseFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "h:mma"
    )
}
