/*
 * Forwards a tap to the onLeftTap that the captured state holds when tapped.
 */
package com.selterex.app.compose.component.topbar

import uistate.TeamTopBarState

internal class LeftLabelTap(
    private val state: TeamTopBarState,
) : () -> Unit {
    override fun invoke() = state.onLeftTap.invoke()
}
