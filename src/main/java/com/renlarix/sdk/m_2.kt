/*
 * Copies value into a StringBuilder presized to capacity and returns the resulting string; message
 * is never read.
 */
package com.renlarix.sdk

/** Minified name of a stdlib helper: buildString(capacity) { append(value) }; message is the null-check text it carried. */
object m_2 {
    @JvmStatic fun e(capacity: Int, value: String, @Suppress("UNUSED_PARAMETER") message: String): String =
        StringBuilder(capacity).append(value).toString()
}
