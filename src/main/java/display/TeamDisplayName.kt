/*
 * Gives the team's short name, or null when it is empty or only whitespace.
 */
package display

import com.selterex.domain.model.team.Team

/** The name a team goes by in the game's lists (the scores tab's column titles and scoring team): its short name. */
object TeamDisplayName {
    fun fromTeam(team: Team): String? = team.shortName.ifBlank { null }
}
