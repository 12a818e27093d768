/*
 * Holds a team's numeric id, its name and an optional logo.
 */
package app.ads.layout

import app.scoreboard.model.TeamName

data class Team(
    val id: Int,
    val teamName: TeamName,
    val logo: Int?
)
