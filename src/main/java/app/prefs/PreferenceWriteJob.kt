/*
 * Runs one edit on the settings data store, passing the string value and index to BindStateAction
 * as the transform.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import app.prefs.SettingsStore.Companion.getDataStore4

class PreferenceWriteJob(
    private val store: SettingsStore,
    private val value: String,
    private val index: Int,
) {
    suspend operator fun invoke() {
        val ds = store.getDataStore4(store.appContext)
        ds.edit(BindStateAction(store, value, null, index))
    }
}
