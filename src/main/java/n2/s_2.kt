/*
 * Names PointerInputChange s_2, and exposes its position through a0.packOffset and its consume()
 * as short members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n2

import androidx.compose.ui.input.pointer.PointerInputChange

typealias s_2 = PointerInputChange

/** position, packed. */
val PointerInputChange.c: Long get() = a0.packOffset(position)

/** consume(). */
fun PointerInputChange.a() = consume()
