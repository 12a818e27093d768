/*
 * A no-argument click handler that passes the captured item's teamId to the ticket tap callback.
 */
package com.selterex.app.compose.screen.teamlist

import app.teamlist.TeamListItem as CacheDao

internal class TicketAction(
    private val onTicketTap: (Int) -> Unit,
    private val item: CacheDao,
) : Function0<Unit> {
    override fun invoke() {
        onTicketTap(item.teamId)
    }
}
