package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.logging.LogDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SettingsStore(
    val appContext: Context,
) : LogDataSource {
    /**
     * Shared dispatcher for callers that run this store's disk work off the main thread.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A corrupted preferences file is replaced with empty preferences instead of failing reads and
     * writes.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        "logConfig",
        ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    /**
     * Key names are the stored identifiers; renaming one orphans values already on disk.
     */
    val debugIdKey = stringPreferencesKey("debugId")

    val abIdKey = intPreferencesKey("abId")

    val sessionIdKey = stringPreferencesKey("sessionId")
    val sessionPausedKey = booleanPreferencesKey("sessionPaused")

    /**
     * Extension inside the companion so the jobs can reach the private Context.dataStore delegate.
     */
    companion object {
        // Gives the store's jobs access to the private data store delegate.
        fun SettingsStore.getDataStore4(context: Context): DataStore<Preferences> = context.dataStore
    }
}
