/*
 * Each call builds a formatter for "MMM", the abbreviated month, e.g. Jan.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val DisplayMonthOnlyFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "MMM"
    )
}
