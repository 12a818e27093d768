/*
 * Loads the game named by the game alarm key and stores it on the view model. When no alarm is
 * set, it borrows an existing team alarm. It then publishes a rebuilt state.
 */
package app.compose.ui

import app.data.AlarmNotifier
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun NotificationsViewModel.gameAlarmSync(scope: CoroutineScope) {
    // Both casts are preconditions. alarmRepository must be an AlarmNotifier and alarmKey a
    // GameAlarm, or this throws.
    val alarmNotifier = this.alarmRepository as AlarmNotifier
    val loadedGame = this.gameRepository.loadWeek((this.alarmKey as AlarmKey.GameAlarm).gameId)
    this.game = loadedGame

    // Without a game alarm, fall back to an existing alarm of the home or away team
    if (this.alarm == null) {
        val currentGame = this.game
        if (currentGame != null) {
            var fallback: Alarm? = null
            // The home team wins, so the away alarm is queried only when home has none.
            val homeAlarm = alarmNotifier.getAlarm(AlarmKey.TeamAlarm(currentGame.homeId))
            if (homeAlarm != null) {
                fallback = homeAlarm
            } else {
                val awayAlarm = alarmNotifier.getAlarm(AlarmKey.TeamAlarm(currentGame.awayId))
                if (awayAlarm != null) {
                    fallback = awayAlarm
                }
            }
            if (fallback != null) {
                this.alarm = fallback
            }
        }
    }

    // No state is published once the scope is cancelled.
    if (scope.isActive) {
        val buildState = this.buildState()
        this.stateFlow.value = buildState
    }
}
