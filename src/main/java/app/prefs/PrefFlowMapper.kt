package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the value of one key from each emitted [Preferences]; [index] selects the key. */
class ScheduleFilterEntryBase(
    val downstream: FlowCollector<Any?>,
    val source: PreferenceKeySource,
    val index: Int,
) : FlowCollector<Preferences> {

    /**
     * A missing key emits null downstream rather than being skipped.
     */
    override suspend fun emit(value: Preferences) {
        when (index) {
            0 -> downstream.emit(value[source.firstKey])
            1 -> downstream.emit(value[source.secondKey])
            // Every index other than 0, 1 and 2, including negatives, reads fourthKey.
            2 -> downstream.emit(value[source.thirdKey])
            else -> downstream.emit(value[source.fourthKey])
        }
    }
}
