/*
 * Wraps a Preferences DataStore for one named file: the store is built once per instance from the
 * given context, and runUpdate pushes synchronous edits through it.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

/**
 * Preferences DataStore kept under [name], with a blocking edit helper.
 */
class PreferenceStore(context: Context, val name: String) {
    val threadLocal = ThreadLocal<Any?>()

    /**
     * A corrupt file is replaced by empty preferences instead of failing reads, and no migrations
     * run.
     */
    private val Context.dataStore by preferencesDataStore(
        name = name,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { emptyList() }
    )

    val store: DataStore<Preferences> = context.dataStore

    // Applies the edit and waits for it to be written.
    fun runUpdate(transform: (MutablePreferences) -> Unit) {
        // runBlocking holds the calling thread until the edit is done, so a call from the main
        // thread stalls it for the disk write.
        runBlocking { store.edit { transform(it) } }
    }
}
