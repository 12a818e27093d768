package app.teamschedule

import app.ui.components.arrayAsList
import kotlinx.collections.immutable.ImmutableList
import ob.toImmutableList

/**
 * Days default to seven single-letter labels starting with Sunday; T and S each repeat.
 */
data class CalendarHeader(
    override val key: String,
    val label: String,
    val days: ImmutableList<String> = toImmutableList(arrayAsList(arrayOf("S", "M", "T", "W", "T", "F", "S")))
) : ListItem
