package app.schedule.items

import app.color.ColorValue
import ui.compose.ThemeBrush
import ui.theme.ShadeStops

data class ThemeState(
    val color: ColorValue,
    val secondaryColor: ColorValue?,
    val nightMode: Boolean,
    val backgroundAlpha: Float,
    val statusBarColorOverride: ColorValue?,
) {
    /**
     * Computed once at construction; a copy with a new color or nightMode rebuilds it.
     */
    val backgroundBrush: ThemeBrush = ThemeBrush(
        color = color,
        stops = when {
            // Night and day stops differ only in end shade, 0.1 versus 0.12.
            nightMode -> ShadeStops(start = 0.08f, stop = 0.12f, middle = 0.04f, end = 0.1f)
            else -> ShadeStops(start = 0.08f, stop = 0.12f, middle = 0.04f, end = 0.12f)
        },
    )

    /**
     * Blends the base color at backgroundAlpha, also fixed when the instance is built.
     */
    val blendedColor: ColorValue = ColorValue.blend(backgroundAlpha, color)
}
