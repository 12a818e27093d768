/*
 * Sends the whole alarm map to the backend together with the stored push token, the session id
 * from logIds and the fixed league id, and reduces every failure to false.
 */
package repository

import analytics.events.LogIdProvider
import app.data.PushTokenRepository
import app.util.AppLogger
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.network.service.PushNotificationNetworkService
import com.selterex.network.service.updateNotifications

/**
 * The alarms as the device's notification subscriptions on the backend (the first commit's
 * AlarmNotifier.sendAlarms, sent through UpdateNotifications): every alarm in one request, with the
 * push token, the log session id as debug id, and the app's league.
 */
class AlarmSubscriptions(
    private val service: PushNotificationNetworkService,
    private val pushTokens: PushTokenRepository,
    private val logIds: LogIdProvider,
    private val leagueId: Int,
) {
    /**
     * False when no push token is stored (one is asked for, for a later send) or the request fails;
     * otherwise the backend's answer.
     */
    suspend fun send(alarms: Map<AlarmKey, Alarm>): Boolean = runCatching {
        // A missing token and a null value are both treated as blank below.
        val token = pushTokens.currentToken()?.value
        if (token.isNullOrBlank()) {
            // Only asks for a token; nothing is sent on this call, so the caller gets false.
            pushTokens.registerToken()
            false
        } else {
            // Whatever updateNotifications returns becomes the result.
            service.updateNotifications(alarms, token, logIds.getOrCreateSessionId(), leagueId)
        }
    }.getOrElse { e ->
        AppLogger.log(4, "Sending Alarms", e, AppLogger.logger(this))
        // Any exception thrown above, including one from registerToken or from getting the session
        // id, ends here as false after it is logged at level 4.
        false
    }
}
