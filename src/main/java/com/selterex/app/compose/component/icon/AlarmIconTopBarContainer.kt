package com.selterex.app.compose.component.icon

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.selterex.app.compose.theme.LocalAppRippleTheme
import qb.Alarm
import qb.AlarmState

/** Top-bar flavor of the alarm icon: a 26dp bell inside [TopBarIconContainer] using the app's ripple. */
@Composable
fun AlarmIconTopBar(state: AlarmState, onAlarmTap: (Alarm) -> Unit) {
    // Checked here as well so that no empty top-bar container is drawn when there is no alarm.
    if (state.alarm == null) return
    TopBarIconContainer {
        // Only the top-bar icon swaps in the app ripple; the plain icon keeps the ambient one.
        CompositionLocalProvider(LocalRippleTheme provides LocalAppRippleTheme.current) {
            AlarmIconBase(state, Modifier, 26f, inTopBar = true, onAlarmTap = onAlarmTap)
        }
    }
}
