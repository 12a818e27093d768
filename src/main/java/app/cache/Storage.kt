/*
 * Keeps the last loaded value per string key in a concurrent map that any thread may read or
 * write.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * The stores' in-memory copy of what they last loaded, by key; it lives as long as the store.
 * initialCapacity sizes the map; the second argument is kept for the callers' form and not used.
 */
class Storage<T : Any>(initialCapacity: Int, @Suppress("UNUSED_PARAMETER") unused: Boolean) {
    private val values = ConcurrentHashMap<String, T>(initialCapacity)

    fun get(key: String): T? = values[key]

    /**
     * A later put for a key replaces its value.
     */
    fun put(value: T, key: String) {
        values[key] = value
    }
}
