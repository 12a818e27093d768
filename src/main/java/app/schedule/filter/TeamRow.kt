/*
 * FilterListItem for a team change that adds a name, a favorite flag and an optional image
 * resource.
 */
package app.schedule.filter

import app.scoreboard.model.TeamName

data class TeamRow(
    val key: String,
    val teamName: TeamName,
    val item: TeamFilterChange,
    val selected: Boolean,
    val favorite: Boolean,
    val imageResource: Int?
) : FilterListItem
