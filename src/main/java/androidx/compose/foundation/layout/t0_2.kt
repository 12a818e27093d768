package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Minified holder of the size modifiers (SizeKt, second generation); Dp values come as numbers, an unspecified Dp as NaN. */
object t0_2 {
    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.height(height). */
    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** Modifier.height(height). */
    @JvmStatic
    fun g(modifier: Modifier, height: Int): Modifier = modifier.height(Dp(height.toFloat()))

    /** Modifier.size(size). */
    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** Modifier.size(size). */
    @JvmStatic
    fun l(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))

    /** Modifier.width(width). */
    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** Modifier.heightIn(min, max). */
    @JvmStatic
    fun h(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))
}
