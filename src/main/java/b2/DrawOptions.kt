/*
 * Converts ARGB numbers, given as Long or Int, into Compose's packed color bits, returned as Long.
 */
package b2

import androidx.compose.ui.graphics.Color

/** Colors from ARGB numbers, as packed Long values for Java. */
object DrawOptions {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun fromArgbInt(argb: Int): Long = Color(argb).value.toLong()
}
