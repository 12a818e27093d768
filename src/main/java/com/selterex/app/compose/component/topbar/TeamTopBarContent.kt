/*
 * Restart body for the team top bar: it calls TeamTopBar again with the captured state and back
 * and alarm callbacks, ignoring p2 and sending the captured changed flags with the lowest bit set,
 * so changed = 6 is sent as 7.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.runtime.Composer
import uistate.AlarmStateKey
import uistate.TeamTopBarState

internal class TeamTopBarContent(
    private val state: TeamTopBarState,
    private val onBackTap: () -> Unit,
    private val onAlarmTap: (AlarmStateKey) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        TeamTopBar(
            state,
            onBackTap,
            onAlarmTap,
            p1,
            kotlinx.coroutines.w_2.X(changed or 1),
        )
    }
}
