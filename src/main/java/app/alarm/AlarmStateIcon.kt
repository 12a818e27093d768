/*
 * Shows a bell button whose icon and description follow the alarm state, and whose tap reports
 * that state.
 */
package app.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.schedule.items.AlarmState

/** A row's bell: filled while the alarm is set; a tap hands the state on (the team list opens its notifications sheet). */
@Composable
fun AlarmStateIcon(state: AlarmState, onClick: (AlarmState) -> Unit) {
    // The tap passes on the state as it was drawn, and the caller decides what to do with it.
    IconButton(onClick = { onClick(state) }) {
        Icon(
            if (state.active) Icons.Filled.Notifications else Icons.Outlined.NotificationsNone,
            contentDescription = if (state.active) "alarm on" else "alarm off",
        )
    }
}
