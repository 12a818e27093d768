/*
 * Holds theme colors and a night-mode flag, and derives a ripple configuration and a blended color
 * from them.
 */
package app.schedule.items

import androidx.compose.material.ripple.RippleAlpha as ShadeStops
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration as ThemeBrush
import app.color.ColorValue
import app.color.blend

@OptIn(ExperimentalMaterial3Api::class)
data class ThemeState(
    val color: ColorValue,
    val secondaryColor: ColorValue?,
    val nightMode: Boolean,
    val backgroundAlpha: Float,
    val statusBarColorOverride: ColorValue?,
) {
    /**
     * Recomputed on every construction, including copy, but left out of equals, which compares
     * only constructor values.
     */
    val backgroundBrush: ThemeBrush = ThemeBrush(
        color = color,
        rippleAlpha = when {
            // Night mode lowers only the pressed alpha, to 0.1 from 0.12.
            nightMode -> ShadeStops(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.1f)
            else -> ShadeStops(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.12f)
        },
    )

    /**
     * Only backgroundAlpha and the primary color feed this, and secondaryColor plays no part.
     */
    val blendedColor: ColorValue = ColorValue.blend(backgroundAlpha, color)
}
