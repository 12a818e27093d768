/*
 * Gets the data store from the preferences source and runs a lambda for the keys inside its
 * context.
 */
package app.prefs

import app.standings.InteropUtils

internal class SettingsLoader(
    private val kind: Int,
    private val source: AppPreferences,
    private val keys: Set<*>
) {

    // Runs SetSyncStateLambda for [keys] against the data store
    suspend fun load() {
        val dataStore = source.getDataStore3(source.context)
        // Any nonzero kind collapses to 1.
        InteropUtils.runInContext(dataStore, SetSyncStateLambda(source, keys, if (kind == 0) 0 else 1))
    }
}
