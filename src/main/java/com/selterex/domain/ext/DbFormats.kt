@file:JvmName("DbFormats")

package com.selterex.domain.ext

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** An instant as the database stores it (start_time_str): UTC, yyyy-MM-dd'T'HH:mm:ss'Z'. */
fun Instant.instantToDbString(): String = formatInstant()

/** A day as yyyy-MM-dd, which sorts against the stored instants by day. */
fun LocalDate.localDateToDbString(): String = format(DateOnlyFormatProvider())

/** The day of this instant in the device's time zone. */
fun Instant.instantToLocalDate(): LocalDate = atZone(ZoneId.systemDefault()).toLocalDate()
