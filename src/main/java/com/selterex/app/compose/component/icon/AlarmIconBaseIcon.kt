package com.selterex.app.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.AlarmOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.theme.LocalThemeColors
import qb.Alarm
import qb.AlarmState

/**
 * Alarm bell button: the "on" bell while the alarm is enabled, the plain bell otherwise,
 * tinted differently in the top bar than elsewhere. Tapping it passes the state's alarm to [onAlarmTap].
 */
@Composable
fun AlarmIconBase(
    alarmState: AlarmState,
    modifier: Modifier,
    iconSize: Float,
    inTopBar: Boolean,
    onAlarmTap: (Alarm) -> Unit,
) {
    // No alarm means no button at all; the early return also lets the click lambda pass alarm as
    // non-null.
    if (alarmState.alarm == null) return
    IconButton(onClick = { onAlarmTap(alarmState.alarm) }, modifier = modifier) {
        // iconSize is read as dp, so 26f gives a 26dp icon.
        val iconModifier = Modifier.size(iconSize.dp)
        // The enabled flag picks the icon, the tint and the content description together, so all
        // three always agree.
        val icon = if (alarmState.enabled) Icons.Filled.AlarmOn else Icons.Filled.Alarm
        // Tint depends on both enabled and inTopBar, giving four colors; only the off-bar inactive
        // grey is fixed rather than from the palette.
        val tint = if (alarmState.enabled) {
            if (inTopBar) {
                LocalThemeColors.current.palette.topBarSelectedOrange
            } else {
                LocalThemeColors.current.palette.orange
            }
        } else {
            if (inTopBar) {
                LocalThemeColors.current.palette.topBarAlarmInactive
            } else {
                // light grey on a dark appearance, darker grey otherwise
                Color(if (LocalThemeColors.current.palette.appearance.isDark) 0xFFB3B3B3 else 0xFF919191)
            }
        }
        Icon(
            icon,
            stringResource(if (alarmState.enabled) R.string.alarm_cd_active else R.string.alarm_cd_inactive),
            iconModifier,
            tint,
        )
    }
}
