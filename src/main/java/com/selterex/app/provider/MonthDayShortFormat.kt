/*
 * Builds a fresh DateTimeFormatter per call from Android's best pattern for abbreviated month and
 * day, with no weekday, in the context's primary locale.
 */
package com.selterex.app.provider

import android.text.format.DateFormat
import java.time.format.DateTimeFormatter
import app.settings2.ResourceProvider
import localization.primaryLocale

private class MonthDayShortFormat(private val provider: ResourceProvider) : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(provider.context.primaryLocale(), "MMM d"))
    }
}
