/*
 * Supplies a formatter printing year, month, day as eight unseparated digits.
 */
package com.selterex.domain.ext

import java.time.format.DateTimeFormatter

private object CompressedDateFormatProvider : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
}
