package analytics.events

import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.Team

/**
 * The view of the notification settings of a game or a team, with the screen they were opened
 * from.
 */
class ScreenViewEvent(
    val screen: EventScreen?,
    val game: Game?,
    val team: Team?,
) : AdViewCallback("notifications")
