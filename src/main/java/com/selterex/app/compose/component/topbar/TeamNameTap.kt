/*
 * Forwards a tap to the onTeamTap that the captured state holds when tapped.
 */
package com.selterex.app.compose.component.topbar

import uistate.TeamTopBarState

internal class TeamNameTap(
    private val state: TeamTopBarState,
) : () -> Unit {
    override fun invoke() = state.onTeamTap.invoke()
}
