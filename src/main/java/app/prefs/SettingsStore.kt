/*
 * Stores logging configuration in a Preferences DataStore file named logConfig and backs the
 * LogDataSource getters and setters. Each read takes the first snapshot of the data flow. Each
 * write is its own edit transaction, so consecutive setters are not atomic together. getSessionId
 * and setSessionId use the debugId key, while the log session id uses the sessionId key. The
 * companion extension lets job classes reach the private delegate.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.logging.LogDataSource
import com.selterex.domain.model.config.SessionId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SettingsStore(
    val appContext: Context,
) : LogDataSource {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * If the file is corrupt, it is replaced with empty preferences, so every getter then returns
     * null instead of failing.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        "logConfig",
        ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    val debugIdKey = stringPreferencesKey("debugId")

    val abIdKey = intPreferencesKey("abId")

    val sessionIdKey = stringPreferencesKey("sessionId")
    // When the log session was paused (the app stopped), in epoch milliseconds.
    val sessionPausedKey = longPreferencesKey("sessionPaused")

    /**
     * Returns null when the key is absent.
     */
    private suspend fun <T> read(key: Preferences.Key<T>): T? = appContext.dataStore.data.first()[key]

    private suspend fun <T> write(key: Preferences.Key<T>, value: T?) {
        // A null value removes the key rather than storing anything.
        appContext.dataStore.edit { prefs -> if (value == null) prefs.remove(key) else prefs[key] = value }
    }

    override suspend fun getSessionId(): String? = read(debugIdKey)

    override suspend fun setSessionId(id: String) = write(debugIdKey, id)

    override suspend fun getAbBucket(): Int? = read(abIdKey)

    override suspend fun setAbBucket(bucket: Int) = write(abIdKey, bucket)

    override suspend fun getLogSessionId(): String? = read(sessionIdKey)

    override suspend fun setLogSessionId(id: SessionId) = write(sessionIdKey, id.value)

    override suspend fun getLogSessionStoppedTime(): Long? = read(sessionPausedKey)

    /**
     * Passing null clears the stored pause time.
     */
    override suspend fun setLogSessionStopped(time: Long?) = write(sessionPausedKey, time)

    companion object {
        // Gives the store's jobs access to the private data store delegate.
        fun SettingsStore.getDataStore4(context: Context): DataStore<Preferences> = context.dataStore
    }
}
