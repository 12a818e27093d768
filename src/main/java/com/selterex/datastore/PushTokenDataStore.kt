/*
 * Persists one push token and its retrieved value in a Preferences DataStore under two keys that
 * the caller supplies. pushToken reads a single snapshot on the IO dispatcher, and save writes
 * both values in one edit.
 */
package com.selterex.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.selterex.domain.model.push.PushToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.logFailure

class PushTokenDataStore(
    context: Context,
    private val dataStore: DataStore<Preferences>,
    private val tokenKey: Preferences.Key<String>,
    private val retrievedKey: Preferences.Key<Long>,
) {

    suspend fun pushToken(): PushToken? = withContext(Dispatchers.IO) {
        return@withContext try {
            dataStore.data.map { prefs ->
                val token = prefs[tokenKey]
                val retrieved = prefs[retrievedKey]
                // Both entries must be present, so a store that holds a token but no retrieved
                // value yields null rather than a partial PushToken.
                if (token != null && retrieved != null) {
                    PushToken(
                        token = token,
                        retrieved = retrieved,
                    )
                } else {
                    null
                }
            }.firstOrNull()
        } catch (e: Throwable) {
            // Any failure while reading is logged and mapped to null, so callers can't tell a
            // failed read from an empty store.
            logFailure(e, null)
            null
        }
    }

    suspend fun save(pushToken: PushToken) = withContext(Dispatchers.IO) {
        // Both keys are written inside one edit transaction, so a reader never sees a new token
        // paired with an old retrieved value.
        dataStore.edit { prefs ->
            prefs[tokenKey] = pushToken.token
            prefs[retrievedKey] = pushToken.retrieved
        }
        Unit
    }
}
