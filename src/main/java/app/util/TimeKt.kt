/*
 * Formats and converts java.time values: UTC ISO strings, ISO dates, and instants turned into
 * date-times and dates in the device's default zone.
 */
@file:JvmName("TimeKt")

package app.util

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** ISO-8601 in UTC, e.g. 2023-10-03T20:00:00Z: the form the server sends and InstantSerializer reads. */
fun Instant.formatInstantUtc(): String = DateTimeFormatter.ISO_INSTANT.format(this)

/** ISO yyyy-MM-dd, e.g. 2023-10-03. */
fun LocalDate.formatLocalDate(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)

fun Instant.toSystemLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(this, ZoneId.systemDefault())

/**
 * The extension above compiles to the same static signature, so this JVM name avoids a declaration
 * clash.
 */
@JvmName("systemLocalDateTimeOf")
fun toSystemLocalDateTime(instant: Instant): LocalDateTime = instant.toSystemLocalDateTime()

fun Instant.toSystemLocalDate(): LocalDate = toSystemLocalDateTime().toLocalDate()

/**
 * An instant equal to now is not past.
 */
fun Instant.isInPast(): Boolean = isBefore(Instant.now())
