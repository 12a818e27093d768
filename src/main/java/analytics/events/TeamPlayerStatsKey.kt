/*
 * An ad placement key for a team's player stats, located as "team_player_stats"; two keys are
 * equal exactly when their teams are equal, and the hash follows the team.
 */
package analytics.events

import com.selterex.domain.model.team.Team

internal class TeamPlayerStatsKey(override val team: Team) :
    AdViewCallback(location = "team_player_stats"),
    TeamHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamPlayerStatsKey) return false

        if (team != other.team) return false

        return true
    }

    override fun hashCode(): Int {
        return team.hashCode()
    }

    override fun toString(): String {
        return "PlayerStats(team=$team)"
    }
}
