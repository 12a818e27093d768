/*
 * Holds one preference row: a key with a long value that may be null.
 */
package app.store

data class PreferenceEntry(
    @JvmField val key: String,
    @JvmField val value: Long?
) {
    override fun toString(): String = "Preference(key=$key, value=$value)"
}
