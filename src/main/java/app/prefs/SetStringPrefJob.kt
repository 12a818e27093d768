package app.prefs

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** Writes a string setting into the settings data store; [index] selects which setting. */
class SetStringPrefJob(
    val settings: SettingsRepository,
    val value: String,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Indices 0..4 map to themselves, everything else to 6.
        val transformIndex = if (index in 0..4) index else 6
        // Same lookup as the boolean job, so both jobs write into one shared store.
        val dataStore = with(settings) { settings.context.dataStore }
        // Unlike the boolean job, index 5 is never produced here: out-of-range values fall through
        // to 6.
        dataStore.edit(KeySyncLambda(settings, value, null, transformIndex) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}
