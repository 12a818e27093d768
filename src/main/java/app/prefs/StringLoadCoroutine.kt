/*
 * Reads one value from the AppPreferences store through SyncRetryFlow, then decodes it on
 * Dispatchers.IO.
 */
package app.prefs

import app.settings2.JsonDecodeLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class StringLoadCoroutine(
    private val prefs: AppPreferences,
    private val variant: Int
) {
    suspend fun load(): Any? {
        val serializer = prefs.serializer
        val dataStore = prefs.getDataStore(prefs.context)
        // A null first value returns null and skips decoding.
        val key = SyncRetryFlow(
            dataStore.data,
            prefs,
            variant
        ).first() ?: return null

        // The last argument is offset by 20, so variant 3 passes 23.
        return withContext(Dispatchers.IO, JsonDecodeLambda(serializer, key, null, 20 + variant))
    }
}
