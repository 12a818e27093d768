/*
 * Holds everything a text field's key handling needs and applies edit commands to the field.
 * a(commands) runs the commands through the state's processor and reports the resulting value
 * through k. The nested DeadKeyCombiner and KeyMapping supply a pending accent and the command for
 * a key event.
 */
package app.lambdas

import android.view.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import x0.g0_2
import x0.p0_2

/**
 * Minified name of Compose foundation's TextFieldKeyInput (internal in the library): the key handling of a text
 * field. [a] the field's state, [b] its selection manager, [c] the value, [d] editable, [e] single line, [f] the
 * state kept between key commands, [g] the offset mapping, [h] the undo history, [i] the dead-key combiner, [j] the
 * key mapping, [k] the value-change callback, [l] the IME action (an ImeAction value).
 */
class c1_2(
    @JvmField val a: q0_2,
    @JvmField val b: p0_2,
    @JvmField val c: TextFieldValue,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val f: g0_2.State,
    @JvmField val g: OffsetMapping,
    @JvmField val h: TextUndoManager?,
    @JvmField val i: DeadKeyCombiner,
    @JvmField val j: KeyMapping,
    @JvmField val k: (TextFieldValue) -> Unit,
    @JvmField val l: Int,
) {
    /** A pending dead key ([a], its accent) that combines with the next typed character. */
    class DeadKeyCombiner {
        @JvmField
        var a: Int? = null
    }

    /** Maps a key event to its key command. */
    fun interface KeyMapping {
        fun a(event: KeyEvent): j0_2?
    }

    /** Applies [commands] after finishing the composition, and hands the new value on (apply). */
    fun a(commands: List<EditCommand>) {
        // FinishComposingTextCommand goes first so any text still being composed is committed
        // before the given commands edit it. Without it, they would act on a value with an open
        // composition.
        val newValue = a.processor.apply(listOf(FinishComposingTextCommand()) + commands)
        k.invoke(newValue)
    }
}
