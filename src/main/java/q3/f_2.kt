package q3

import androidx.compose.ui.unit.Dp

/** Minified holder of Dp's functions on raw float values. */
object f_2 {
    /** Dp equality. */
    @JvmStatic
    fun a(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /** Dp.toString(). */
    @JvmStatic
    fun b(value: Float): String = Dp(value).toString()
}
