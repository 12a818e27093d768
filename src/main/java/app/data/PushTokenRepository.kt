/*
 * Keeps the device's push token in a Preferences DataStore, together with the epoch-millisecond
 * time it was saved. registerToken and refreshToken fetch a token from the provider and go through
 * updateToken, which writes both keys in one edit. currentToken and tokenRetrieved read those keys
 * back.
 */
package app.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selterex.domain.model.push.PushToken
import com.selterex.domain.model.push.PushTokenProvider
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The device's push token: fetched from the messaging service (the PushTokenProvider) and kept with
 * the time it was retrieved in the "push" preferences.
 */
class PushTokenRepository(
    private val dataStore: DataStore<Preferences>,
    private val provider: PushTokenProvider,
) {
    private val tokenKey = stringPreferencesKey("token")
    private val retrievedKey = longPreferencesKey("token-retrieved")

    /** When the stored token was retrieved; null while none is stored. */
    val tokenRetrieved: Flow<Instant?> = dataStore.data.map { prefs -> prefs[retrievedKey]?.let(Instant::ofEpochMilli) }

    /**
     * Reads one snapshot of the preferences. The result is null until a token has been saved.
     */
    suspend fun currentToken(): PushToken? = dataStore.data.first()[tokenKey]?.let(::PushToken)

    /** Fetches a token and stores it with the time; a failed fetch keeps the stored one. */
    suspend fun registerToken(): PushToken? {
        // A null or blank token returns null before anything is written, so the stored token and
        // its time stay as they were.
        val token = provider.fetchPushToken()?.takeIf { it.isNotBlank() } ?: return null
        updateToken(token)
        return PushToken(token)
    }

    /** Stores a token the messaging service handed over, with the time. */
    suspend fun updateToken(token: String) {
        // Both keys are written in the same edit, so a reader never sees a new token paired with
        // an old time.
        dataStore.edit { prefs ->
            prefs[tokenKey] = token
            // The time is wall-clock epoch milliseconds, which tokenRetrieved turns back into an
            // Instant.
            prefs[retrievedKey] = System.currentTimeMillis()
        }
    }

    // The push configuration asks for a new token under this name.
    suspend fun refreshToken(): PushToken? = registerToken()
}
