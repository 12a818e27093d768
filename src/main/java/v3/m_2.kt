/*
 * Creates typed DataStore preference keys by name: a for booleans, f for ints, k for strings and l
 * for string sets. Keys with equal names compare equal, so two calls with one name read and write
 * the same entry.
 */
package v3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** DataStore's preference key factories under their minified names. */
object m_2 {
    @JvmStatic fun a(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    @JvmStatic fun f(name: String): Preferences.Key<Int> = intPreferencesKey(name)

    @JvmStatic fun k(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    @JvmStatic fun l(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)
}
