package app.ui.screens

import androidx.compose.ui.text.TextRange

/**
 * TextRange. Callers hold a range packed in a Long (start in the high 32 bits, end in the low 32): the
 * companion functions take that form, [a_4] gives it.
 */
typealias o0_2 = TextRange

/** The range packed: start shl 32 or end. */
val TextRange.a_4: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

/** The packed range as a TextRange. */
fun unpackRange(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())

/** collapsed. */
fun TextRange.Companion.c(packed: Long): Boolean = unpackRange(packed).collapsed

/** length. */
fun TextRange.Companion.d(packed: Long): Int = unpackRange(packed).length

/** max. */
fun TextRange.Companion.e(packed: Long): Int = unpackRange(packed).max

/** min. */
fun TextRange.Companion.f(packed: Long): Int = unpackRange(packed).min

/** TextRange.Zero, packed. */
val TextRange.Companion.c: Long get() = TextRange.Zero.a_4
