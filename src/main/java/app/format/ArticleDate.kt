/*
 * Formats a LocalDateTime with a localized medium-style date and a short-style time.
 */
package app.format

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * DateTimeFormatter is immutable and thread-safe, so this one instance serves every call.
 */
private val articleDateFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

/**
 * An article's date as the news list shows it: the date and the time, in the device's locale.
 */
fun LocalDateTime.toArticleDate(): String = format(articleDateFormatter)
