/*
 * Each call builds a formatter for "MMMM yyyy": the full month name, then the year.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val MonthYearLongFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "MMMM yyyy"
    )
}
