/*
 * Holds the field's value and its enabled and editable flags in Compose snapshot state, so
 * composables that read them recompose when they change. The clipboard actions read the value
 * through m() and never write it themselves. They send a new value with a collapsed caret to
 * onValueChange, and m() changes only when the owner calls setValue. Cut and paste then set the
 * undo manager's e flag. The toolbar takes its rectangle from d's layout and offers only the
 * actions that fit the current selection and flags.
 */
package x0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import app.lambdas.TextUndoManager
import app.lambdas.q0_2

/**
 * Minified name of Compose foundation's TextFieldSelectionManager (internal in the library): the selection of a text
 * field with its clipboard actions. [m] the value, [d] the field's state, [j] enabled, [l] editable, [w] the
 * clipboard's current entry (for paste), [onValueChange] where new values go.
 */
class p0_2(private val undoManager: TextUndoManager? = null) {
    /**
     * Starts as an empty TextFieldValue until setValue is called.
     */
    private val value: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

    @JvmField
    var d: q0_2? = null

    /**
     * Defaults to a no-op, so actions run before it is wired change nothing.
     */
    @JvmField
    var onValueChange: (TextFieldValue) -> Unit = {}

    @JvmField
    var clipboardManager: ClipboardManager? = null

    @JvmField
    var textToolbar: TextToolbar? = null

    /** Requests autofill of the field (set by the field where autofill is available). */
    @JvmField
    var requestAutofillAction: (() -> Unit)? = null

    private val enabled: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Only the toolbar checks this: it hides paste and cut when false, while o() and f()
     * themselves never read it.
     */
    @JvmField
    val l: MutableState<Boolean> = mutableStateOf(true)

    @JvmField
    val w: MutableState<ClipEntry?> = mutableStateOf(null)

    fun m(): TextFieldValue = value.value

    fun setValue(newValue: TextFieldValue) {
        value.value = newValue
    }

    fun j(): Boolean = enabled.value

    fun setEnabled(isEnabled: Boolean) {
        enabled.value = isEnabled
    }

    private fun change(text: androidx.compose.ui.text.AnnotatedString, cursor: Int) {
        onValueChange(TextFieldValue(text, TextRange(cursor, cursor)))
    }

    /** Copies the selected text; with [cancelSelection] the selection then collapses at its end (copy). */
    fun d(cancelSelection: Boolean) {
        val current = m()
        // A collapsed selection copies nothing and leaves the value alone.
        if (current.selection.collapsed) return
        clipboardManager?.setText(current.getSelectedText())
        if (!cancelSelection) return
        // Selection 2..6 leaves the caret at 6.
        change(current.annotatedString, current.selection.max)
    }

    /** Replaces the selection with the clipboard's text (paste). */
    fun o() {
        // Returns with no change when there is no clipboard manager or no text on it.
        val clip = clipboardManager?.getText() ?: return
        val current = m()
        val length = current.text.length
        // With "hello", selection 1..3 and clip "XY" this gives "h" + "XY" + "lo" = "hXYlo", and
        // the caret goes to 1 + 2 = 3.
        val newText = current.getTextBeforeSelection(length) + clip + current.getTextAfterSelection(length)
        change(newText, current.selection.min + clip.length)
        undoManager?.e = true
    }

    /** Moves the selected text to the clipboard (cut). */
    fun f() {
        val current = m()
        if (current.selection.collapsed) return
        clipboardManager?.setText(current.getSelectedText())
        val length = current.text.length
        // With "hello" and selection 1..3 the result is "hlo" with the caret at 1.
        change(current.getTextBeforeSelection(length) + current.getTextAfterSelection(length), current.selection.min)
        undoManager?.e = true
    }

    /** Selects the whole text (selectAll). */
    fun selectAll() {
        val current = m()
        // On empty text this selects 0..0.
        onValueChange(TextFieldValue(current.annotatedString, TextRange(0, current.text.length)))
    }

    /** Shows the floating toolbar over the selection, with the actions that apply to it (showSelectionToolbar). */
    fun showSelectionToolbar() {
        val toolbar = textToolbar ?: return
        // Returns without showing anything when there is no toolbar, the field is disabled, or
        // there is no layout yet.
        if (!j()) return
        val layout = d?.d()?.a ?: return
        val selection = m().selection
        val last = layout.layoutInput.text.length
        // Both ends are clamped to the layout's text length, so the caret rectangles are always
        // asked for offsets the layout holds.
        val startRect = layout.getCursorRect(selection.min.coerceIn(0, last))
        val endRect = layout.getCursorRect(selection.max.coerceIn(0, last))
        // Spans from the leftmost to the rightmost of the two caret rectangles, from the start's
        // top to the end's bottom.
        val rect = Rect(minOf(startRect.left, endRect.left), startRect.top, maxOf(startRect.right, endRect.right), endRect.bottom)
        val editable = l.value
        // A null action hides that menu entry. Copy, paste and cut each hide the toolbar
        // afterwards, while select all leaves it open. Select all is offered unless the selection
        // already covers the whole text.
        toolbar.showMenu(
            rect,
            if (!selection.collapsed) ({ d(true); toolbar.hide() }) else null,
            if (editable && clipboardManager?.hasText() == true) ({ o(); toolbar.hide() }) else null,
            if (editable && !selection.collapsed) ({ f(); toolbar.hide() }) else null,
            if (selection.length != m().text.length) ({ selectAll() }) else null,
        )
    }

    /** Requests autofill for the field. */
    fun autofill() {
        // Does nothing while no autofill action is set.
        requestAutofillAction?.invoke()
    }
}
