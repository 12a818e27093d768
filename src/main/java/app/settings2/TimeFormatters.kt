/*
 * Two clock formatters with a US locale, each built on first access and reused afterwards. 14:05
 * comes out as "2:05 PM" or as "14:05".
 */
package app.settings2

import java.time.format.DateTimeFormatter

/**
 * The clock-time formatters DateLabelFormatter.formatTime picks between by the device's 24-hour
 * setting, built on first use.
 */
object TimeFormatters {
    val twelveHour: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ofPattern("h:mm a", DefaultLocale.DEFAULT_LOCALE) }
    val twentyFourHour: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ofPattern("HH:mm", DefaultLocale.DEFAULT_LOCALE) }
}

/**
 * Readies date formatting before DateLabelFormatter reads resources. The app formats with
 * java.time, which needs no time-zone data loaded by the app, so there is nothing left to load.
 */
fun android.content.Context.ensureInitialized() {
}
