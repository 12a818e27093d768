/*
 * Forwards a tap to the onNavigationTap that the captured state holds when tapped.
 */
package com.selterex.app.compose.component.topbar

import uistate.TeamTopBarState

internal class NavigationIconTap(
    private val state: TeamTopBarState,
) : () -> Unit {
    override fun invoke() = state.onNavigationTap.invoke()
}
