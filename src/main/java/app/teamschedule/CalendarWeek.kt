/*
 * A keyed list item that holds the day cells of one calendar row.
 */
package app.teamschedule

import kotlinx.collections.immutable.ImmutableList

data class CalendarWeek(
    override val key: String,
    val days: ImmutableList<CalendarDay>
) : ListItem
