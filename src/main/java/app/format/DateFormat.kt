/*
 * Turns epoch milliseconds into an unpadded month/day string with a two-digit year, in the
 * device's default zone.
 */
package app.format

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val shortDate = DateTimeFormatter.ofPattern("M/d/yy")

/** Epoch milliseconds as a short date in the device's zone ("9/10/26"). */
fun Long.formatDate(): String = shortDate.format(Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()))
