package j3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.screens.a_4

/** TextFieldValue; its selection as a packed range (see app.ui.screens.o0_2). */
typealias t_2 = TextFieldValue

/** annotatedString. */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** selection, packed. */
val TextFieldValue.b: Long get() = selection.a_4

/** editProcessor.apply(commands): the value after the commands. */
@Suppress("UNCHECKED_CAST")
fun EditProcessor.q(commands: List<*>): TextFieldValue = apply(commands as List<EditCommand>)

/** The text of an annotated string. */
val AnnotatedString.b: String get() = text


/** The value with [text] and the packed selection [selection] (copy; [mask] is the compiled default-argument mask, composition kept). */
@Suppress("UNUSED_PARAMETER")
fun TextFieldValue.Companion.a(value: TextFieldValue, text: AnnotatedString, selection: Long, mask: Int): TextFieldValue =
    value.copy(annotatedString = text, selection = app.ui.screens.unpackRange(selection))
