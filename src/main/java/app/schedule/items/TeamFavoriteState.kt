/*
 * Ties a team id and an event screen to its favorite flag.
 */
package app.schedule.items

import com.selterex.domain.model.event.EventScreen

data class TeamFavoriteState(
    val favorite: Boolean,
    val teamId: Int,
    val screen: EventScreen,
)
