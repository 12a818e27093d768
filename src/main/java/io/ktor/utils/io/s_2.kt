/*
 * b is one shared channel over a null stream, which t_2.b reads as an empty byte array.
 */
package io.ktor.utils.io

/** Ktor's ByteReadChannel companion: [b] the empty channel. */
object s_2 {
    @JvmField
    val b: t_2 = t_2(null)
}
