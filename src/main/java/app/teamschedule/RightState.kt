/*
 * Holds an optional alarm state, styled status text and an optional odds string.
 */
package app.teamschedule

import app.schedule.items.AlarmState
import androidx.compose.ui.text.AnnotatedString as AnnotatedText

data class RightState(
    val alarmState: AlarmState?,
    val status: AnnotatedText,
    val odds: String?
)
