/*
 * A no-argument click handler that passes the captured item's teamId to the favorite-toggle
 * callback.
 */
package com.selterex.app.compose.screen.teamlist

import app.teamlist.TeamListItem as CacheDao

internal class TeamFavoriteAction(
    private val onTeamFavoriteTap: (Int) -> Unit,
    private val item: CacheDao,
) : Function0<Unit> {
    override fun invoke() {
        onTeamFavoriteTap(item.teamId)
    }
}
