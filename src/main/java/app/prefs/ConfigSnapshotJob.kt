/*
 * Reads once from the settings data flow through GuardedSyncCollector with the given index and
 * returns its first emitted value.
 */
package app.prefs

import app.prefs.SettingsStore.Companion.getDataStore4
import kotlinx.coroutines.flow.first

class ConfigSnapshotJob(
    private val store: SettingsStore,
    private val index: Int,
) {
    suspend operator fun invoke(): Any? {
        val flow = store.getDataStore4(store.appContext).data
        return GuardedSyncCollector(flow, store, index).first()
    }
}
