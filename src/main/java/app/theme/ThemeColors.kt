/*
 * Derives a theme's color set from a ThemeState, copying four values and computing a disabled
 * tint.
 */
package app.theme

import app.schedule.items.ThemeState
import graphics.ColorValue
import graphics.withAlpha

class ThemeColors(state: ThemeState) {
    val primary = state.color
    val background = state.secondaryColor
    val surface = state.blendedColor
    val elevation = state.backgroundAlpha
    /**
     * Passes primary to ColorValue.withAlpha with alpha 0.28 at night and 0.10 by day.
     */
    val disabled = ColorValue.withAlpha(if (state.nightMode) 0.28f else 0.10f, primary)
}
