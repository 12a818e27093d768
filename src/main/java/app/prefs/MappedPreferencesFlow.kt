/*
 * A cold Flow that collects the preferences flow on each collection and emits one string set per
 * Preferences snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Preferences] of the "appConfig" store to one of its values; [index] selects which
 * (19: the favorite game ids). A missing key emits null.
 */
class MappedPreferencesFlow(
    private val upstream: Flow<Preferences>,
    private val preferences: AppPreferences,
    private val index: Int,
) : Flow<Set<String>?> {
    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        // Emits for every snapshot, even when the chosen key's value has not changed.
        upstream.collect { value ->
            when (index) {
                // Any index other than 19 reads the favorite team ids key.
                19 -> collector.emit(value[preferences.favoriteGameIds])
                else -> collector.emit(value[preferences.favoriteTeamIds])
            }
        }
    }
}
