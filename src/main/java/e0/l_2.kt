/*
 * Holds the Start and Top arrangements and spacing helpers. The Int overload converts to Float, so
 * g(8) and g(8f) give the same 8 dp spacing.
 */
package e0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Minified name of androidx.compose.foundation.layout.Arrangement. */
object l_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val b: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.spacedBy(space). */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    /** Arrangement.spacedBy(space). */
    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))
}
