/*
 * Declares one string key property that implementing items must supply.
 */
package app.leaders

/**
 * Items that expose a string key, for use where items need a stable identity.
 */
interface Keyed {
    val key: String
}
