package com.selterex.domain.ext

import java.time.format.DateTimeFormatter

/**
 * A compact date-time with no separators; the seconds field has a single pattern letter.
 */
private object CompressedDateTimeFormatProvider : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmms")
}
