package app.prefs

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** Writes a boolean setting into the settings data store; [index] selects which setting. */
class SetBooleanPrefJob(
    val settings: SettingsRepository,
    val value: Boolean,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Indices 0..6 map to themselves, everything else to 7.
        val transformIndex = if (index in 0..6) index else 7
        // The receiver passed to with() is unused; the store is always settings.context.dataStore,
        // a single per-context delegate instance.
        val dataStore = with(settings) { settings.context.dataStore }
        // edit() applies the transform atomically and suspends until the new preferences are
        // persisted.
        dataStore.edit(FlagSyncLambda(settings, value, null, transformIndex) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}
