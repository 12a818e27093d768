/*
 * Carries the rows of the team list and whether each row shows a logo slot.
 */
package app.teamlist

data class TeamListState(
    val items: List<TeamListItem>,
    val showLogos: Boolean
)
