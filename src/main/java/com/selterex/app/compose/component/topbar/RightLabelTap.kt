/*
 * Forwards a tap to the onRightTap that the captured state holds when tapped.
 */
package com.selterex.app.compose.component.topbar

import uistate.TeamTopBarState

internal class RightLabelTap(
    private val state: TeamTopBarState,
) : () -> Unit {
    override fun invoke() = state.onRightTap.invoke()
}
