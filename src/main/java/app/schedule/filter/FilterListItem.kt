package app.schedule.filter

/**
 * One entry of the schedule filter list: a section Header, a Row or a TeamRow.
 */
sealed interface FilterListItem
