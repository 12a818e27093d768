/*
 * FilterListItem pairing a key and label with a FilterChange and a selection flag.
 */
package app.schedule.filter

data class Row(val key: String, val label: String, val item: FilterChange, val selected: Boolean) :
    FilterListItem
