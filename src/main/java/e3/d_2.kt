/*
 * Appends accumulate in one builder, and g can run repeatedly, each result holding all text
 * appended so far.
 */
package e3

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString.Builder under its minified name: b appends text, g builds the string. */
class d_2 {
    @JvmField
    val builder = AnnotatedString.Builder()

    fun b(text: String) = builder.append(text)

    fun g(): AnnotatedString = builder.toAnnotatedString()
}
