/*
 * Exposes a stored push token and the time it was retrieved as flows, both read from one
 * preferences DataStore file named "push". Both flows map the same data stream, so each emits
 * again when any value in that file changes. If the file is corrupt, it is replaced with empty
 * preferences, and both flows then emit null instead of failing.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings2.ConfigurationDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PushTokenStore(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ConfigurationDataSource {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "push",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )
    /**
     * These key names are the names stored in the file, so renaming one would leave values already
     * saved unreadable.
     */
    val tokenKey = stringPreferencesKey("token")
    val tokenRetrievedKey = longPreferencesKey("token-retrieved")

    /**
     * Emits null until a token has been written under tokenKey.
     */
    val token: Flow<String?> = context.dataStore.data.map { pref ->
        pref[tokenKey]
    }

    /**
     * The time the token was retrieved, in epoch milliseconds; null until one has been written.
     */
    val tokenRetrieved: Flow<Long?> = context.dataStore.data.map { pref ->
        pref[tokenRetrievedKey]
    }
}
