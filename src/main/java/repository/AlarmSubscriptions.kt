package repository

import app.data.PushTokenRepository
import app.logging.LogDataSource
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.network.service.PushNotificationNetworkService
import com.selterex.network.service.updateNotifications
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The notification subscriptions: the backend is sent every alarm of the device, with its push token
 * and the log's debug id, for the app's league (the other generation's AlarmNotifier.sendAlarms).
 */
class AlarmSubscriptions(
    private val service: PushNotificationNetworkService,
    private val pushTokens: PushTokenRepository,
    private val logs: LogDataSource,
    private val leagues: LeagueSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /** False without a push token, a stored league or a connection, and when the backend refuses. */
    suspend fun send(alarms: Map<AlarmKey, Alarm>): Boolean = withContext(dispatcher) {
        val token = (pushTokens.currentToken() ?: pushTokens.registerToken())?.value ?: return@withContext false
        val league = leagues.getLeagues().firstOrNull() ?: return@withContext false
        runCatching { service.updateNotifications(alarms, token, logs.getSessionId().orEmpty(), league.id) }
            .getOrDefault(false)
    }
}
