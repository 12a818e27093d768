/*
 * Each call builds a formatter for "HH:mm", a zero-padded 24-hour time, e.g. 15:05.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val Time24HourFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "HH:mm"
    )
}
