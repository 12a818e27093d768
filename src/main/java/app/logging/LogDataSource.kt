package app.logging

import com.selterex.domain.model.config.SessionId

/**
 * The stored log identity (app.prefs.SettingsStore, the "logConfig" preferences): the A/B bucket,
 * the log id sent with analytics, and the current session with the time it went to the background.
 */
interface LogDataSource {
    suspend fun getAbBucket(): Int?
    suspend fun setAbBucket(bucket: Int)
    suspend fun getSessionId(): String?
    suspend fun setSessionId(id: String)
    suspend fun getLogSessionId(): String?
    suspend fun setLogSessionId(id: SessionId)
    suspend fun getLogSessionStoppedTime(): Long?
    suspend fun setLogSessionStopped(time: Long?)
}
