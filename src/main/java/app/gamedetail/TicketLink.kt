/*
 * Pairs a ticket url and label with an EventScreen that defaults to Game.
 */
package app.gamedetail

import com.selterex.domain.model.event.EventScreen

data class TicketLink(
    val url: String,
    val label: String,
    val screen: EventScreen = EventScreen.Game,
)
