package com.selterex.domain.ext

import java.time.format.DateTimeFormatter

/**
 * A compact date-time with no separators; seconds print with two digits.
 */
private object CompressedDateTimeFormatProvider : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
}
