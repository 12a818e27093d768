/*
 * One row of the time zone picker; a null timeZoneId marks the automatic entry.
 */
package app.settings3

data class TimeZoneOption(
    val timeZoneId: String?,
    val label: String,
    val offset: String?,
    val selected: Boolean,
)
