/*
 * Fixes day labels to US English names and month/day order, whatever the device's language is.
 */
package app.settings2

import java.util.Locale

/**
 * The fixed locale and patterns of DateLabelFormatter's day labels ("Tue 10/3", "Tuesday, 10/3").
 */
object DefaultLocale {
    val DEFAULT_LOCALE: Locale = Locale.US
    const val SHORT_DAY_OF_WEEK_PATTERN = "EEE"
    const val LONG_DAY_OF_WEEK_PATTERN = "EEEE"
    const val SHORT_DATE_PATTERN = "M/d"
}
