/*
 * Display state for a game's right side: optional baseball field and alarm states plus a required
 * game status.
 */
package app.schedule2

import app.schedule.items.AlarmState
import app.schedule.items.BaseballFieldState

data class RightState(
    val baseballFieldState: BaseballFieldState?,
    val alarmState: AlarmState?,
    val state: GameStatus2
)
