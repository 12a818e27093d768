/*
 * Pairs an optional Int logo and a TeamName with an optional summary.
 */
package analysis

import app.scoreboard.model.TeamName

internal data class TeamSummary(
  val teamLogo: Int?,
  val teamName: TeamName?,
  val summary: String?,
)
