/*
 * Maps each Preferences snapshot to one push-token field, chosen by index, and forwards it
 * downstream.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import com.selterex.domain.model.push.PushToken
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant

class PreferenceFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val store: PushTokenStore,
    private val index: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Index 0 wraps the stored string in a PushToken. Any other index converts stored epoch
        // milliseconds to an Instant. A missing key emits null.
        when (index) {
            0 -> downstream.emit((value[store.tokenKey] as String?)?.let(::PushToken))
            else -> downstream.emit((value[store.tokenRetrievedKey] as Long?)?.let(Instant::ofEpochMilli))
        }
    }
}
