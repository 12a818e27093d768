/*
 * A no-argument click handler that passes the captured item's teamId to the apparel tap callback.
 */
package com.selterex.app.compose.screen.teamlist

import app.teamlist.TeamListItem as CacheDao

internal class ApparelAction(
    private val onApparelTap: (Int) -> Unit,
    private val item: CacheDao,
) : Function0<Unit> {
    override fun invoke() {
        onApparelTap(item.teamId)
    }
}
