/*
 * Wraps a single string; its text form reads Value(value=...).
 */
package app.scrolltable

data class TextValue(val value: String) {
    override fun toString() = "Value(value=$value)"
}
