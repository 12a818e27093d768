/*
 * Turns the controller's zone map into a mutable list of items, each with its ID, description and
 * an offset label computed for one shared instant; entries that throw are logged and skipped.
 */
package com.selterex.app.provider

import app.settings2.TimeZoneController
import com.selterex.app.ext.formatTimeZone
import logging.logError
import java.time.Instant
import java.util.TimeZone

internal class TimeZoneListLoader(
    private val manager: TimeZoneController
) : () -> MutableList<TimeZoneItem> {

    override fun invoke(): MutableList<TimeZoneItem> {
        val instant = Instant.now()

        return manager.zoneOptions.entries
            .mapNotNull { (timeZoneId, desc) ->
                try {
                    // java.util.TimeZone gives GMT rather than null for an unknown ID, so that
                    // item's id becomes GMT.
                    TimeZone.getTimeZone(timeZoneId)?.let {
                        TimeZoneItem(it.id, desc, it.formatTimeZone(instant))
                    }
                } catch (e: Throwable) {
                    manager.logError(e, "TimeZoneMap")
                    null
                }
            }
            .toMutableList()
    }
}
