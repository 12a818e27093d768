/*
 * Edits one Preferences snapshot inside DataStore.edit, picking the edit by variant and casting a,
 * b and c to the types that variant needs. Any other variant throws IllegalArgumentException.
 * Because edit applies the whole block as one transaction, the migration's reads, writes and
 * removals are saved together.
 */
package com.moloco.sdk.internal.services.init

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.prefs.AppPreferences
import app.prefs.SettingsRepository

/**
 * The edits of the preference stores that callers hand to DataStore.edit, by [variant]:
 * 5 (AlertSaveJob) stores the server alert's dialog [b] and sheet [c] texts in the app-config store
 * [a], removing the one that is null; 6 (SettingsSyncCoroutine) moves the old weather and odds
 * settings (string keys [b] "showWeather" and [a] "odds") of the settings store [c] to their list
 * switches: a stored "true"/"false" is carried over, then the old keys are removed.
 */
class g_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val variant: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        when (variant) {
            5 -> {
                val store = a as AppPreferences
                preferences.setOrRemove(store.dialog, b as String?)
                preferences.setOrRemove(store.sheet, c as String?)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val odds = a as Preferences.Key<String>
                @Suppress("UNCHECKED_CAST")
                val weather = b as Preferences.Key<String>
                val settings = c as SettingsRepository
                // toBooleanStrictOrNull accepts only "true" and "false". A stored "true" sets the
                // list switch to true, while "yes" or "TRUE" leaves the switch untouched.
                preferences[odds]?.toBooleanStrictOrNull()?.let { preferences[settings.showOddsList] = it }
                preferences[weather]?.toBooleanStrictOrNull()?.let { preferences[settings.showWeatherList] = it }
                // The old keys are read before they are removed, and they are removed whatever
                // they held, so an unparseable value is simply dropped.
                preferences.remove(odds)
                preferences.remove(weather)
            }
            else -> throw IllegalArgumentException("edit $variant")
        }
    }

    /**
     * A null value removes the key instead of storing anything, so a cleared alert text does not
     * remain in the store.
     */
    private fun MutablePreferences.setOrRemove(key: Preferences.Key<String>, value: String?) {
        if (value != null) this[key] = value else remove(key)
    }
}
