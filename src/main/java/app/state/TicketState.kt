package app.state

import com.selterex.domain.model.event.EventScreen

/**
 * Url of the ticket link together with its event screen.
 */
data class TicketState(
    val url: String,
    val screen: EventScreen,
)
