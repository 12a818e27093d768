/*
 * An ad placement key for a team's schedule, located as "team_schedule"; two keys are equal
 * exactly when their teams are equal, and the hash follows the team.
 */
package analytics.events

import com.selterex.domain.model.team.Team

internal class TeamScheduleKey(override val team: Team) :
    AdViewCallback(location = "team_schedule"),
    TeamHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamScheduleKey) return false

        if (team != other.team) return false

        return true
    }

    override fun hashCode(): Int {
        return team.hashCode()
    }

    override fun toString(): String {
        return "Schedule(team=$team)"
    }
}
