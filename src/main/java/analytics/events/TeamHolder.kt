/*
 * Lets code read the Team from any event that carries one.
 */
package analytics.events

import com.selterex.domain.model.team.Team

/**
 * Implemented by events that carry a Team (the screen views of a team's tabs).
 */
interface TeamHolder {
    val team: Team
}
