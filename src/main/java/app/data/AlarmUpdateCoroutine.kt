/*
 * Applies one alarm change. It schedules the alarm, then builds an updated copy of the owner's
 * alarm map and sends it. Only if the send succeeds is the copy committed to the owner and the
 * change written to settings. A message is emitted in every case.
 */
package app.data

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.alarm.hasAnyNotification
import kotlinx.coroutines.delay
import java.util.concurrent.ConcurrentHashMap

class AlarmUpdateCoroutine(
    private val owner: AlarmNotifier,
    private val alarm: Alarm,
    private val hasNotification: Boolean,
    private val alarmKey: AlarmKey,
    private val alarmMessage: AlarmMessage,
) {
    suspend fun run() {
        owner.scheduleAlarm(alarm)
        // The alarm is kept if it has a notification of its own or the caller reports one;
        // otherwise its key is dropped from both the map and settings.
        val shouldStore = alarm.hasAnyNotification || hasNotification
        // Changes go to a copy, so alarms is replaced only after sendAlarms succeeds.
        val updatedAlarms = ConcurrentHashMap(owner.alarms).apply {
            if (shouldStore) {
                put(alarmKey, alarm)
            } else {
                remove(alarmKey)
            }
        }
        // On failure, the owner's alarms and settings stay as they were, and only the emitted
        // message reflects the outcome.
        val success = owner.sendAlarms(updatedAlarms)
        if (success) {
            owner.alarms = updatedAlarms
            if (shouldStore) {
                owner.settings.saveAlarms(mapOf(alarmKey to alarm))
            } else {
                owner.settings.deleteAlarm(alarmKey)
            }
        }
        delay(500)
        // isActive carries the send result, so a removal that succeeded also emits true.
        owner.flow.emit(alarmMessage.copy(isActive = success))
    }
}
