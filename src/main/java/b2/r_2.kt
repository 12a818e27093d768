/*
 * Wraps one packed color and offers static helpers that take and return packed Longs. Java code
 * can therefore change or read a color's alpha without holding a Color.
 */
package b2

import androidx.compose.ui.graphics.Color

/** A boxed Color: [a] its packed value. The companion works on packed colours. */
class r_2(@JvmField val a: Long) {
    /**
     * d returns the alpha as a float from 0 to 1.
     */
    companion object {
        /** The tint of the no-connection title's inline icon: Color.Unspecified (the icon's own colours), packed. */
        @JvmField
        val f: Long = Color.Unspecified.value.toLong()

        /** Color.Unspecified, packed. */
        @JvmField
        val b: Long = Color.Unspecified.value.toLong()

        /** color.copy(alpha = alpha), packed. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** color.alpha. */
        @JvmStatic
        fun d(color: Long): Float = Color(color.toULong()).alpha
    }
}
