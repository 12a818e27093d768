package io.ktor.utils.io

import java.io.InputStream

/** Ktor's ByteReadChannel, as the engine gives a response body: [a] the bytes to read (null: none). */
open class t_2(@JvmField val a: InputStream?) {
    /** Reads the whole body. */
    fun b(): ByteArray = a?.use { it.readBytes() } ?: ByteArray(0)
}
