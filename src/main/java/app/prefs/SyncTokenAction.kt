/*
 * Applies a single edit to the store's DataStore, handing SetStringStateLambda the key and a null
 * value.
 */
package app.prefs

import androidx.datastore.preferences.core.edit

class SyncTokenAction(
    private val store: AppPreferences,
    private val key: String,
    private val kind: Int,
) {
    suspend fun run() {
        val dataStore = store.getDataStore(store.context)
        // kind 0 becomes 1; any other kind becomes 2.
        val action = SetStringStateLambda(store, key, null, if (kind == 0) 1 else 2)
        dataStore.edit(action)
    }
}
