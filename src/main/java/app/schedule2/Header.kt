/*
 * Schedule row showing a section label under a key the caller supplies.
 */
package app.schedule2

data class Header(val key: String, val label: String) : ScheduleItem
