/*
 * Exposes a team's primary name as its display name, with nothing added.
 */
package formatting

import com.selterex.domain.model.team.Team

/** A team's name in the game's lists: the school for a college team, the nickname otherwise (Team.primaryName). */
object TeamDisplayName {
    fun displayName(team: Team): String = team.primaryName
}
