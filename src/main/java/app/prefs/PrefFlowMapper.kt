package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the value of one key from each emitted [Preferences]; [index] selects the key. */
class PrefFlowMapper(
    val downstream: FlowCollector<Any?>,
    val source: SettingsStore,
    val index: Int,
) : FlowCollector<Preferences> {

    /**
     * A missing key emits null downstream rather than being skipped.
     */
    override suspend fun emit(value: Preferences) {
        when (index) {
            0 -> downstream.emit(value[source.debugIdKey])
            1 -> downstream.emit(value[source.abIdKey])
            // Every index other than 0, 1 and 2, including negatives, reads fourthKey.
            2 -> downstream.emit(value[source.sessionIdKey])
            else -> downstream.emit(value[source.sessionPausedKey])
        }
    }
}
