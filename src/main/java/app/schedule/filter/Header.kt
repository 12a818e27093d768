/*
 * FilterListItem holding only a label; equal whenever the labels are equal.
 */
package app.schedule.filter

data class Header(val label: String) : FilterListItem
