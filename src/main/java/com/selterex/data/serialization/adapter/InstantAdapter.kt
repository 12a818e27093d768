/*
 * Parses date and time strings into Instant by trying several java.time parsers in turn, logging
 * each failure before moving on. Writing uses formatInstant.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.ext.formatInstant
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import logging.logException
import logging.logMessage

class InstantAdapter {
    @FromJson
    fun fromJson(str: String?): Instant? {
        if (str == null) return null

        try {
            // A 10-character string is read as a yyyy-MM-dd date at midnight in the device's
            // default zone; any other length goes to Instant.parse.
            if (str.length == 10) {
                val localDate = LocalDate.parse(str, DateTimeFormatter.ISO_LOCAL_DATE)

                return localDate.let {
                    return it.atStartOfDay(ZoneId.systemDefault()).toInstant()
                }
            } else {
                return Instant.parse(str)
            }
        } catch (t: Throwable) {
            logException(t)
        }

        // Reached only when the first attempt threw, including a 10-character string that is not a
        // valid date; these parsers accept an explicit offset.
        try {
            return OffsetDateTime.parse(str).toInstant()
        } catch (t: Throwable) {
            logException(t)
        }

        try {
            return ZonedDateTime.parse(str, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
        } catch (t: Throwable) {
            logException(t)
        }

        // Every parser failed, so the string is logged and null is returned instead of an
        // exception.
        logMessage("Returning null for date: $str")

        return null
    }

    @ToJson
    fun toJson(instant: Instant?): String? {
        return instant?.formatInstant()
    }
}
