/*
 * Builds a fresh DateTimeFormatter per call from Android's best pattern for full weekday, full
 * month and day in the context's primary locale.
 */
package com.selterex.app.provider

import android.text.format.DateFormat
import java.time.format.DateTimeFormatter
import app.settings2.ResourceProvider
import localization.primaryLocale

private class MonthDayDOWLongFormat(private val provider: ResourceProvider) : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(provider.context.primaryLocale(), "EEEE MMMM d"))
    }
}
