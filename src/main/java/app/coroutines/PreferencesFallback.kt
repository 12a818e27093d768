/*
 * Used as a DataStore corruption handler: a corrupt preferences file is replaced with empty
 * preferences, so every key then reads as absent.
 */
package app.coroutines

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/** What a corrupt preferences file is replaced with: empty preferences. */
class PreferencesFallback(private val id: Int) : (CorruptionException) -> Preferences {
    override fun invoke(e: CorruptionException): Preferences = emptyPreferences()
}
