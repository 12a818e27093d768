/*
 * Each call builds a formatter for "ZZ", an offset like +0100; the value formatted must carry an
 * offset.
 */
package com.selterex.app.ext

import java.time.format.DateTimeFormatter

private val TimeZoneOffsetFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern(
        "ZZ"
    )
}
