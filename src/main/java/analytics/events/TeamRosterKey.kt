/*
 * An ad placement key for a team's roster, located as "team_roster"; two keys are equal exactly
 * when their teams are equal, and the hash follows the team.
 */
package analytics.events

import com.selterex.domain.model.team.Team

internal class TeamRosterKey(override val team: Team) :
    AdViewCallback(location = "team_roster"),
    TeamHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamRosterKey) return false

        if (team != other.team) return false

        return true
    }

    override fun hashCode(): Int {
        return team.hashCode()
    }

    override fun toString(): String {
        return "Roster(team=$team)"
    }
}
