/*
 * Saves the notification choices. When offline it only shows a message, with no save and no
 * analytics. Otherwise it builds an Alarm from the current stateHolder value and compares it with
 * the stored alarm to pick Unchanged, Remove or Update. It passes that through updateAlarm with
 * the team ids, then dispatches a NotificationSaved event.
 */
package app.compose.ui

import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.alarm.hasAnyNotification
import analytics.events.AnalyticsEvent
import app.settings2.NetworkConnectionChecker
import tracking.analyticsName

suspend fun NotificationsViewModel.saveAlarmSync() {
    val key = this.alarmKey
    if (!(this.connectivityState as NetworkConnectionChecker).hasInternetCapability()) {
        this.messaging.showResourceMessage(R.string.notification_save_offline)
    } else {
        // For a game key, id gets awayId and gameId gets homeId, and both are null if game is
        // unset. A team key gives teamId and null.
        val id = when (key) {
            is AlarmKey.GameAlarm -> {
                this.game?.awayId
            }
            is AlarmKey.TeamAlarm -> {
                key.teamId
            }
        }
        val gameId = when (key) {
            is AlarmKey.GameAlarm -> {
                this.game?.homeId
            }
            is AlarmKey.TeamAlarm -> {
                null
            }
        }
        val k = this.stateHolder.value.let {
            Alarm(
                gameStart = if (it.shouldBeMuted) it.selectedTask.minutes else null,
                score = it.scoreChange,
                gameEnd = it.gameEnd,
                periodEnd = it.periodEnd,
                periodStart = it.periodStart,
                overtime = it.overtime,
                closeGame = it.closeGame,
                leadChange = false,
                redZone = it.redZone,
                penalty = it.penaltyChange
            )
        }

        // A null stored alarm never equals k, so a first save is Remove or Update.
        val messageType = if (k == this.alarm) {
            AlarmMessage.Type.Unchanged
        } else {
            val k2 = this.stateHolder.value.let {
                // Remove only when every toggle is off, shouldBeMuted included. For example, only
                // redZone on gives Update.
                !it.shouldBeMuted && !it.scoreChange && !it.gameEnd && !it.periodEnd &&
                    !it.overtime && !it.closeGame && !it.redZone && !it.periodStart && !it.penaltyChange
            }

            if (k2) {
                AlarmMessage.Type.Remove
            } else {
                AlarmMessage.Type.Update
            }
        }

        val alarmRepo = this.alarmRepository
        alarmRepo.updateAlarm(hasAlarm = hasAlarm, alarmKey = key, alarm = k, message = AlarmMessage(
            type = messageType,
            teamId = id,
            otherTeamId = gameId
        ))

        // has_alarm comes from the built alarm, so a Remove reports it as false only if
        // hasAnyNotification agrees.
        val hasAnyNotification = k.hasAnyNotification
        val screenId = this.eventScreen
        // A loaded game takes precedence over team, and neither gives an empty type.
        val gameType = when {
            this.game != null -> "Game"
            this.team != null -> "Team"
            else -> ""
        }

        val screenName = if (screenId != null) {
            screenId.analyticsName()
        } else ""

        this.tracker.dispatchEvent(
            event = AnalyticsEvent.NotificationSaved,
            map = mapOf(
                "screen" to screenName,
                "type" to gameType,
                "has_alarm" to hasAnyNotification
            )
        )
    }
}
