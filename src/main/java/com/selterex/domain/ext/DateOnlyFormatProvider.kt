/*
 * Supplies ISO_LOCAL_DATE, a hyphenated year-month-day formatter with no time part.
 */
package com.selterex.domain.ext

import java.time.format.DateTimeFormatter

internal object DateOnlyFormatProvider : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
}
