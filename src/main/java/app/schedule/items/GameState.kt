/*
 * A ContentState whose collapsed and ticketState defaults let callers omit them, while onShareTap
 * must always be passed.
 */
package app.schedule.items

import app.state.TicketState

data class GameState(
    val alarmState: AlarmState?,
    val ticketUrl: String?,
    val refreshing: Boolean,
    val collapsed: Boolean = false,
    val ticketState: TicketState? = null,
    val onShareTap: () -> Unit,
) : ContentState
