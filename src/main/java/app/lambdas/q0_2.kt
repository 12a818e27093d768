/*
 * Holds the field's edit processor, action runner, latest layout and drawing state, shared between
 * key handling and drawing. The nested ActionRunner, Actions and Performer chain lets a caller
 * reach a single D(imeAction) call that reports whether the action was consumed.
 */
package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditProcessor
import x0.TextLayoutResultProxy

/**
 * Minified name of Compose foundation's LegacyTextFieldState (internal in the library): the state of a text field
 * that its key handling and drawing read. [processor] applies edit commands, [x] runs the field's IME action,
 * [d] its layout (null before the first layout), [A] and [B] the selection and deletion preview ranges, [y] the
 * highlight paint, [z] the selection background colour (a packed Color).
 */
class q0_2(
    @JvmField val processor: EditProcessor,
    @JvmField val x: ActionRunner,
) {
    @JvmField
    var layoutResult: TextLayoutResultProxy? = null

    fun d(): TextLayoutResultProxy? = layoutResult

    /**
     * Both ranges are MutableState so composables that read them redraw when they change. Each
     * starts as TextRange.Zero, an empty range at offset 0.
     */
    @JvmField
    val A: MutableState<TextRange> = mutableStateOf(TextRange.Zero)

    @JvmField
    val B: MutableState<TextRange> = mutableStateOf(TextRange.Zero)

    @JvmField
    val y: Paint = Paint()

    /**
     * Color's packed ULong value is kept as its raw bits in a Long, starting as Color.Unspecified.
     */
    @JvmField
    var z: Long = Color.Unspecified.value.toLong()

    /** Runs the field's IME action: [b] holds the keyboard actions, whose [Actions.r] performs one. */
    class ActionRunner(@JvmField val b: Actions)

    /** The keyboard actions of the field: [r] performs an IME action. */
    class Actions(@JvmField val r: Performer)

    /** Performs an IME action (an ImeAction value) and says whether it was consumed. */
    fun interface Performer {
        fun D(imeAction: Int): Boolean
    }
}
