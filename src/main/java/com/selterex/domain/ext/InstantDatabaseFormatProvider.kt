/*
 * Supplies a seconds-precision ISO-style formatter whose trailing Z is quoted literal text.
 */
package com.selterex.domain.ext

import java.time.format.DateTimeFormatter

internal object InstantDatabaseFormatProvider : () -> DateTimeFormatter  {
    override fun invoke(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
}
