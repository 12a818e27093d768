package app.settings2

import java.util.TimeZone

/**
 * A time zone paired with its name.
 *
 * @property timeZone Underlying [TimeZone] instance.
 * @property name Name of the time zone.
 */
data class TimeZoneData(
    val timeZone: TimeZone,
    val name: String,
)
