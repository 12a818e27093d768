@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package e3

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle

/** Members of compose text's layout classes under their minified names. */

/** layoutInput. */
val TextLayoutResult.a_4: TextLayoutInput get() = layoutInput

/** multiParagraph. */
val TextLayoutResult.b: MultiParagraph get() = multiParagraph

/** size, packed (width shl 32 or height). */
val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/** getPathForRange(start, end). */
fun TextLayoutResult.h(start: Int, end: Int): Path = getPathForRange(start, end)

/** style. */
val TextLayoutInput.b: TextStyle get() = style

/** overflow's value. */
val TextLayoutInput.f: Int get() = overflow.value

/** color, packed. */
fun TextStyle.b(): Long = color.value.toLong()

/** The span style. */
val TextStyle.a: SpanStyle get() = spanStyle

/** width. */
val MultiParagraph.d: Float get() = width

/** didExceedMaxLines. */
val MultiParagraph.c: Boolean get() = didExceedMaxLines

/** height. */
val MultiParagraph.e: Float get() = height

/** textDecoration. */
val SpanStyle.m: TextDecoration? get() = textDecoration

/** textForegroundStyle. */
val SpanStyle.a: TextForegroundStyle get() = textForegroundStyle

/** shadow. */
val SpanStyle.n: Shadow? get() = shadow

/** drawStyle. */
val SpanStyle.o: DrawStyle? get() = drawStyle

/** brush. */
fun TextForegroundStyle.c(): androidx.compose.ui.graphics.Brush? = brush

/** alpha. */
fun TextForegroundStyle.a(): Float = alpha

/** color, packed. */
fun TextForegroundStyle.b(): Long = color.value.toLong()
