/*
 * Holds string settings in a bundle backed by a HashMap; put adds or replaces an entry by key, and
 * a null key is allowed.
 */
package app.settings

import common.SettingsBundle

class SettingsStore {
    val bundle = SettingsBundle(14, false).apply {
        this.values = HashMap<String?, String>()
    }

    fun put(key: String?, value: String) {
        (bundle.values as HashMap<String?, String>)[key] = value
    }
}
