/*
 * Each call builds a formatter for "yyyy", the year of era padded to four digits.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val YearLongFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "yyyy"
    )
}
