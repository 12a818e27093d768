/*
 * Schedule row with a label for teams on a bye; the key defaults to one fixed string.
 */
package app.schedule2

data class TeamsOnBye(
    val label: String,
    val key: String = "teams-on-bye"
) : ScheduleItem
