/*
 * Wraps an alarm tap callback as a class that passes each AlarmStateKey on to it unchanged.
 */
package com.selterex.app.compose.component.topbar

import uistate.AlarmStateKey

internal class AlarmTapAction(
    private val onAlarmTap: (AlarmStateKey) -> Unit,
) : (AlarmStateKey) -> Unit {
    override fun invoke(p1: AlarmStateKey) {
        onAlarmTap.invoke(p1)
    }
}
