/*
 * A no-argument click handler that passes the captured item's teamId to the team tap callback.
 */
package com.selterex.app.compose.screen.teamlist

import app.teamlist.TeamListItem as CacheDao

internal class TeamTapAction(
    private val onTeamTap: (Int) -> Unit,
    private val item: CacheDao,
) : Function0<Unit> {
    override fun invoke() {
        onTeamTap(item.teamId)
    }
}
