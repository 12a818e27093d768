/*
 * An ad placement key for a team's news, located as "team_news"; two keys are equal exactly when
 * their teams are equal, and the hash follows the team.
 */
package analytics.events

import com.selterex.domain.model.team.Team

internal class TeamNewsKey(override val team: Team) :
    AdViewCallback(location = "team_news"),

    TeamHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamNewsKey) return false

        if (team != other.team) return false

        return true
    }

    override fun hashCode(): Int {
        return team.hashCode()
    }

    override fun toString(): String {
        return "News(team=$team)"
    }
}
