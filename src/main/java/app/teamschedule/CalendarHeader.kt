/*
 * Keyed header with a label, whose days default to seven single-letter weekday initials starting
 * with Sunday.
 */
package app.teamschedule

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class CalendarHeader(
    override val key: String,
    val label: String,
    val days: ImmutableList<String> = persistentListOf("S", "M", "T", "W", "T", "F", "S")
) : ListItem
