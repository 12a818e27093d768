/*
 * Builds a fresh DateTimeFormatter per call from Android's best pattern for abbreviated weekday,
 * abbreviated month and day in the context's primary locale.
 */
package com.selterex.app.provider

import android.text.format.DateFormat
import java.time.format.DateTimeFormatter
import app.settings2.ResourceProvider
import localization.primaryLocale

private class MonthDayDOWShortFormat(private val provider: ResourceProvider) : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(provider.context.primaryLocale(), "EEE MMM d"))
    }
}
