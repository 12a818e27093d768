/*
 * Both calls suspend, so callers need a coroutine; getLogId defaults to getOrCreateSessionId, so
 * both return one id unless overridden.
 */
package analytics.events

/**
 * Hands out the app's log id: a short id made once, stored, and sent with analytics events and
 * alarm subscriptions (app.settings2.LogSession keeps it in the log data source).
 */
interface LogIdProvider {
    suspend fun getOrCreateSessionId(): String

    /** The install report's log id: the same stored id. */
    suspend fun getLogId(): String = getOrCreateSessionId()
}
