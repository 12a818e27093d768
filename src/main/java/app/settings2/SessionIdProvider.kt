/*
 * Keeps one logging session id across app foregrounds. onStop stores the stop time. onStart reuses
 * the stored id, or creates and stores a new UUID-based id when none exists or when the stop was
 * more than thirty minutes ago. getSessionId reads the same store and creates an id on demand.
 */
package app.settings2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.logging.LogDataSource
import com.selterex.domain.model.config.SessionId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.time.Duration.Companion.minutes

class SessionIdProvider(
    private val logDataSource: LogDataSource,
    private val scope: CoroutineDispatcher,
) : DefaultLifecycleObserver {
    private val sessionTimeout = 30.minutes

    suspend fun createSessionId(): SessionId {
        return SessionId(UUID.randomUUID().toString()).also {
            logDataSource.setLogSessionId(it)
        }
    }

    suspend fun getSessionId(): SessionId {
        return logDataSource.getLogSessionId()?.let {
            SessionId(it)
        } ?: createSessionId()
    }

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch(scope) {
            val session = logDataSource.getLogSessionId()

            if (session == null) {
                createSessionId()
            } else {
                val sessionStoppedTime = logDataSource.getLogSessionStoppedTime()

                // Example: stopped at 1,000,000 ms, the limit is 2,800,000 ms, so a start at
                // 2,900,000 ms makes a new id. A null stop time keeps the session.
                if (sessionStoppedTime != null &&
                    System.currentTimeMillis() > sessionStoppedTime + sessionTimeout.inWholeMilliseconds) {
                    // Create a new session because the previous session has expired.
                    createSessionId()
                } else {
                    // Clearing the stop time marks the session as running, so an old timestamp
                    // cannot expire it at a later start.
                    logDataSource.setLogSessionStopped(null)
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        owner.lifecycleScope.launch(scope) {
            logDataSource.setLogSessionStopped(System.currentTimeMillis())
        }
    }
}
