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
