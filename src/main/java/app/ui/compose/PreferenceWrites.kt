/*
 * Writes an optional value into DataStore preferences, clearing the key on null. The JVM file name
 * gives Java-style callers the static form ComposeViewUtils.setOrRemove.
 */
@file:JvmName("ComposeViewUtils")

package app.ui.compose

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * setOrRemove of ComposeViewUtils.kt (the R8-merged file, not in the build yet) as the app/prefs writers call it,
 * `ComposeViewUtils.setOrRemove(preferences, key, value)`: a null value removes the key rather than storing null.
 * When ComposeViewUtils.kt compiles under this class name, this file goes.
 */
@Suppress("UNCHECKED_CAST")
fun MutablePreferences.setOrRemove(key: Preferences.Key<*>, value: Any?) {
    // The unchecked cast lets any key take the value, so the value's type must match the key's.
    if (value != null) set(key as Preferences.Key<Any>, value) else remove(key)
}
