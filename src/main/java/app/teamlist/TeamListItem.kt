/*
 * Holds the display data for one team row: its id, name, optional logo, alarm and favourite
 * states, and optional ticket and apparel states. The showApparel flag picks which of those last
 * two the row shows.
 */
package app.teamlist

import app.schedule.items.AlarmState
import app.schedule.items.TeamFavoriteState
import app.state.ApparelState
import app.state.TicketState
import app.scoreboard.model.TeamName

data class TeamListItem(
    val teamId: Int,
    val teamName: TeamName,
    val logoResource: Int?,

    val alarmState: AlarmState,
    val favoriteState: TeamFavoriteState,

    val ticketState: TicketState?,
    val apparelState: ApparelState?,
    val showApparel: Boolean
) {

    /**
     * Renders under the label Item rather than TeamListItem, listing every constructor field in
     * declaration order.
     */
    override fun toString(): String =
        "Item(teamId=$teamId, teamName=$teamName, logoResource=$logoResource, alarmState=$alarmState, " +
            "favoriteState=$favoriteState, ticketState=$ticketState, apparelState=$apparelState, " +
            "showApparel=$showApparel)"
}
