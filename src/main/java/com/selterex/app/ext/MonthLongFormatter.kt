/*
 * Each call builds a formatter for "MMMM", the full month name, e.g. January.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val MonthLongFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "MMMM"
    )
}
