/*
 * Pairs an immutable list of calendar items with the index of the selected one, and the row
 * renderer reads both. Value equality over the two fields makes an unchanged state compare equal.
 */
package app.calendar

import kotlinx.collections.immutable.ImmutableList

class CalendarState constructor(items: ImmutableList<CalendarItem>, selectedIndex: Int) {
    val items: ImmutableList<CalendarItem> = items
    /**
     * Compared with each row index, so a value outside 0..lastIndex leaves every row unselected.
     */
    val selectedIndex: Int = selectedIndex

    override fun hashCode(): Int {
        return (items.hashCode() * 31) + selectedIndex.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CalendarState) {
            return false
        } else {
            val calendarState: CalendarState = other
            if (items != calendarState.items) {
                return false
            } else if (selectedIndex != calendarState.selectedIndex) {
                return false
            } else {
                return true
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CalendarState(items=")
        sb.append(items)
        sb.append(", selectedIndex=")
        sb.append(selectedIndex)
        sb.append(")")
        return sb.toString()
    }
}
