/*
 * Wraps one row cell's text. Its toString output has the same form as TextItem's.
 */
package app.tablestats

data class PlainText(val text: String) {
    override fun toString(): String = "Text(text=$text)"
}
