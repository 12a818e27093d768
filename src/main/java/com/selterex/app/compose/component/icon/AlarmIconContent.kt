package com.selterex.app.compose.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import qb.Alarm
import qb.AlarmState

/** The alarm icon outside the top bar: a thin wrapper around [AlarmIconBase]. */
@Composable
fun AlarmIcon(
    modifier: Modifier = Modifier,
    iconSize: Float,
    state: AlarmState,
    onAlarmTap: (Alarm) -> Unit,
) {
    // Passes inTopBar = false, so the palette orange or the grey tints apply.
    AlarmIconBase(state, modifier, iconSize, inTopBar = false, onAlarmTap = onAlarmTap)
}
