package app.format

import app.scoreboard.model.TeamName
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.isCollege

/**
 * The team's name with its location, as one line: "Dallas Cowboys" (the location first), for a
 * college team "Alabama Crimson Tide" (its primary name is the location).
 */
fun Team.fullDisplayName(): String =
    TeamName(primaryName, secondaryName.takeIf { it.isNotBlank() }, secondaryOnTop = !isCollege()).displayName(false)

/**
 * The same name as a TeamName (name and location, location on top but for college teams): what the team lists and
 * the schedule filter show until the name styles of app/scoreboard/model/GameUiHelpers.kt compile.
 */
fun Team.fullTeamName(): TeamName =
    TeamName(primaryName, secondaryName.takeIf { it.isNotBlank() }, secondaryOnTop = !isCollege())
