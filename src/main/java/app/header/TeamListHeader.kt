package app.header

import app.scoreboard.model.TeamName

/** The team list's header row: the team chosen last, shown above the list ([id] is the team's id as text). */
data class TeamListHeader(
    val id: String,
    val teamName: TeamName,
    val logoResource: Int?,
)
