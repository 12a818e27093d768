package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Minified holder of the padding and offset modifiers (PaddingKt, OffsetKt, second generation);
 * Dp values come as numbers. Defaulted arguments (marked in the mask) are passed as 0, the default.
 */
object a_2 {
    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun m(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(Dp(start.toFloat()), Dp(top.toFloat()), Dp(end.toFloat()), Dp(bottom.toFloat()))

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(Dp(horizontal.toFloat()), Dp(vertical.toFloat()))

    /** Modifier.offset(x, y). */
    @JvmStatic
    fun g(modifier: Modifier, x: Number, y: Number, mask: Int): Modifier =
        modifier.offset(Dp(x.toFloat()), Dp(y.toFloat()))
}
