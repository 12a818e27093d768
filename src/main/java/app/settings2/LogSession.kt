/*
 * Supplies an AB bucket and a session id that persist in LogDataSource, generating and saving each
 * one only when none is stored.
 */
package app.settings2

import analytics.events.LogIdProvider
import app.logging.LogDataSource
import app.util.AppLogger
import java.util.UUID

class LogSession(
    private val logDataSource: LogDataSource
) : LogIdProvider {

    private var bucket: Int = 0

    private suspend fun getOrCreateBucket(): Int =
        logDataSource.getAbBucket() ?: (0..9999).random().also {
            logDataSource.setAbBucket(it)
        }

    override suspend fun getOrCreateSessionId(): String =
        logDataSource.getSessionId() ?: UUID.randomUUID().toString()
            .replace("-", "").substring(0, 12)
            .also { logDataSource.setSessionId(it) }

    suspend fun initialize() {
        // bucket stays 0 until this runs.
        bucket = getOrCreateBucket()
        AppLogger.debug(AppLogger.tagOf(this), "AB: $bucket")
    }
}
