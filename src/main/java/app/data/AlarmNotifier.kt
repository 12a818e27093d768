/*
 * Keeps alarm state for the repository and talks to the account API. scheduleAlarm remembers the
 * last alarm handled and stores its encoded form under "alarm_default" in prefs. sendAlarms sends
 * a map of alarms with the push token and an analytics session id, and reads the token through
 * fetchPushToken. getAlarm looks alarms up by key in a concurrent map.
 */
package app.data

import api.AccountApi
import app.settings2.ValueEncoder
import app.database2.AlarmTable
import analytics.events.LogIdProvider
import repository.AlarmRepository
import app.util.AppLogger
import app.store.MultiRoleHolder
import app.serialization.Serializer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.hasAnyNotification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class AlarmNotifier(
    val table: AlarmTable,
    val pushService: PushTokenRepository,
    val analytics: LogIdProvider,
    val api: AccountApi,
    val prefs: MultiRoleHolder,
    val serializer: Serializer,
    val scope: CoroutineScope
) : AlarmRepository {

    var alarms = ConcurrentHashMap<AlarmKey, Alarm>()

    var lastAlarm: Alarm? = null

    val flow = MutableSharedFlow<Alarm>()
    val sharedFlow: SharedFlow<Alarm> = flow.asSharedFlow()

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun scheduleAlarm(alarm: Alarm) {
        // An alarm with no notification, or equal to the one last handled, is skipped. lastAlarm
        // is set before encoding, so an alarm whose encoding yields null is still skipped next
        // time.
        if (!alarm.hasAnyNotification || alarm == lastAlarm) return
        lastAlarm = alarm
        // Encoding runs on the IO dispatcher, and only a non-null result is emitted to prefs.
        val s = withContext(Dispatchers.IO, ValueEncoder(serializer, alarm, null, 1))
        s?.let {
            prefs.emitSuspend("alarm_default", s)
        }
    }

    suspend fun sendAlarms(alarms: Map<String, Alarm>): Boolean {
        val token = fetchPushToken()
        // Without a token nothing is sent and the call reports false.
        if (token == null) return false
        val sessionId = analytics.getOrCreateSessionId()

        val result = api.saveToken(token, sessionId, alarms)
        // A failed call is logged at level 4 and returns false; otherwise the API's own Boolean is
        // returned.
        result.exceptionOrNull()?.let { e ->
            AppLogger.log(4, "Sending Alarms", e, AppLogger.logger(this))
            return false
        }

        return result.getOrThrow()
    }

    fun getAlarm(alarmKey: AlarmKey): Alarm? = alarms[alarmKey]

    suspend fun fetchPushToken(): String? {
        val cachedToken = pushService.currentToken()?.value

        // When no usable token is cached, registration is requested, but this call still returns
        // the cached null or blank value.
        if (cachedToken.isNullOrBlank()) {
            pushService.registerToken()
        }
        return cachedToken
    }
}
