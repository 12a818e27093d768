/*
 * Declares suspend getters and setters for the logging values and the background timestamp. Every
 * getter returns a nullable value, so callers must handle a value that has not been stored.
 */
package app.logging

import com.selterex.domain.model.config.SessionId

/** The log settings ("logConfig" preferences): the debug session id, the A/B bucket, the log session. */
interface LogDataSource {
    suspend fun getSessionId(): String?

    suspend fun setSessionId(id: String)

    suspend fun getAbBucket(): Int?

    suspend fun setAbBucket(bucket: Int)

    /**
     * Read back as a String, though it is written as a SessionId.
     */
    suspend fun getLogSessionId(): String?

    suspend fun setLogSessionId(id: SessionId)

    /** When the app last went to the background; null while it is in use. */
    suspend fun getLogSessionStoppedTime(): Long?

    suspend fun setLogSessionStopped(time: Long?)
}
