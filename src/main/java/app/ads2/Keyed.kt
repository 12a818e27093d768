/*
 * Gives items one string key to identify them by.
 */
package app.ads2

/**
 * Implemented by items that expose a string key.
 */
interface Keyed {
    val key: String
}
