package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * Minified holder of the padding and offset modifiers (PaddingKt, OffsetKt); Dp values come as
 * floats. Where a mask is passed, defaulted arguments are passed as 0, the default.
 */
object a {
    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    /** Modifier.padding(all). */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** Modifier.padding(paddingValues). */
    @JvmStatic
    fun h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** Modifier.offset(x, y). */
    @JvmStatic
    fun g(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier.offset(Dp(x), Dp(y))

    /** Modifier.offset(x, y). */
    @JvmStatic
    fun f(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))

    /** Modifier.offset(offset), the offset computed in the layout's Density. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(modifier: Modifier, offset: Function1<*, *>): Modifier =
        modifier.offset(offset as Density.() -> IntOffset)

    /** modifier.height(IntrinsicSize.Min). */
    @JvmStatic
    fun d(modifier: Modifier): Modifier = modifier.height(androidx.compose.foundation.layout.IntrinsicSize.Min)
}
