/*
 * Extends a text field's selection from a pointer position. The layout's character offset under
 * the pointer becomes the selection's end, and the new value goes to the manager's onValueChange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package e

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import x0.p0_2

/**
 * A text field's mouse selection handler: [d] its selection manager. [f] moves the selection to the
 * character at a pointer position.
 */
class h_2(@JvmField val d: p0_2) {
    /**
     * Selects from the selection's start (a new caret when [isStartOfSelection]) to the offset under
     * [position] (a packed Offset), and hands the new value on (by character: [adjustment] is not applied).
     */
    fun f(
        value: TextFieldValue, position: Long, isStartOfSelection: Boolean,
        @Suppress("UNUSED_PARAMETER") adjustment: SelectionAdjustment,
    ) {
        // When any link of this chain is null, the method returns without changing the value.
        val layout = d.d?.d()?.a ?: return
        val offset = layout.getOffsetForPosition(a0.unpackOffset(position))
        // Example: with a selection starting at 2, a pointer over offset 7 gives TextRange(2, 7),
        // and offset 0 gives the reversed TextRange(2, 0). As the start of a selection, offset 7
        // gives the caret TextRange(7, 7).
        val start = if (isStartOfSelection) offset else value.selection.start
        d.onValueChange(TextFieldValue(value.annotatedString, TextRange(start, offset)))
    }
}
