/*
 * Keeps an undo stack as a singly linked chain of n_2 entries, newest first, and trims its oldest
 * entry once the counted characters pass maxStoredCharacters. Pushing a value with different text
 * clears the redo chain held in b.
 */
package app.lambdas

import af.n_2
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The text field's undo history (Compose foundation's UndoManager, internal in the library): [a] the undo stack and
 * [b] the redo stack (chains of [n_2] holding TextFieldValues), [c] the characters stored, [e] set when the next
 * change must be a new snapshot.
 */
class TextUndoManager(private val maxStoredCharacters: Int = 100_000) {
    @JvmField
    var a: n_2? = null

    @JvmField
    var b: n_2? = null

    @JvmField
    var c: Int = 0

    @JvmField
    var e: Boolean = false

    /** Pushes [value] on the undo stack (makeSnapshot); a value with the same text replaces the top one. */
    fun a(value: TextFieldValue) {
        e = false
        val top = a
        if (value == top?.b) return
        if (top != null && value.text == (top.b as TextFieldValue).text) {
            top.b = value
            return
        }
        a = n_2(top, value)
        b = null
        c += value.text.length
        if (c > maxStoredCharacters) removeLastUndo()
    }

    private fun removeLastUndo() {
        var entry = a
        if (entry?.a_4 == null) return
        // Stops on the entry whose a_4 link is the oldest one, then cuts that link. A chain of a
        // single entry is left as it is.
        while ((entry?.a_4 as n_2?)?.a_4 != null) {
            entry = entry?.a_4 as n_2?
        }
        entry?.a_4 = null
    }
}
