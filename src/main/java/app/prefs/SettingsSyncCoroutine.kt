/*
 * Runs one step on the repository's settings store, chosen by variant. Variant 2 edits the store
 * with a transform built from two keys. Any other variant maps to an index and returns the first
 * value of a SyncRetryFlowWrapper.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class SettingsSyncCoroutine(
    private val repository: SettingsRepository,
    private val variant: Int
) {
    suspend fun sync(): Any? {
        // Variant 2 updates the weather and odds settings; every other variant reads a single setting.
        if (variant == 2) {
            val key = v3.m_2.k("showWeather")
            val key2 = v3.m_2.k("odds")
            with(repository) { repository.context.dataStore }.edit(
                com.moloco.sdk.internal.services.init.g_2(key2, key, repository, null, 6)
            )
            return Unit
        }

        // Variants 0 and 1 keep their value. Variants 3 to 9 shift down by one, so variant 5 gives
        // 4. Any other value, negative ones included, gives 18.
        val fieldIndex = when (variant) {
            0 -> 0
            1 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            8 -> 7
            9 -> 8
            else -> 18
        }

        val dataFlow = with(repository) { repository.context.dataStore }.data
        // first() suspends until the store emits once, then stops collecting.
        return SyncRetryFlowWrapper(dataFlow, repository, fieldIndex).first()
    }
}
