package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.schedule.items.ThemeState
import callbacks.PaletteCallback
import graphics.ColorValue
import graphics.Default
import graphics.toColor
import tokens.PaletteTokens

class ThemePalette(state: ThemeState) {
    @JvmField
    val isLight: Boolean = !state.nightMode
    val colors = ThemeColors(state)

    /**
     * Fields are set in declaration order. Everything above init must exist before the objects
     * after it receive this.
     */
    val surfaceAlt = if (!state.nightMode) 0xFFF0F0F0L.toColor() else ColorValue.Default
    val onSurface = (if (state.nightMode) 0xFF242424L else 0xFFF0F0F0L).toColor()
    val onSurfaceVariant = (if (!state.nightMode) 0xFFD9D9D9L else 0xFF2B2B2BL).toColor()
    /**
     * By day accent reuses onSurfaceVariant (0xFFD9D9D9).
     */
    val accent = if (state.nightMode) 0xFF404040L.toColor() else onSurfaceVariant
    /**
     * By day outline reuses onSurface (0xFFF0F0F0).
     */
    val outline = if (state.nightMode) 0xFF303030L.toColor() else onSurface

    init {
        // These colors are created but not kept.
        if (!state.nightMode) 0xFFE0E0E0L.toColor() else 0xFF303030L.toColor()
        0xFF001C35L.toColor()
        0xFF00ABE0L.toColor()
    }

    /**
     * Each of these receives the palette while it is still being built. Only fields declared above
     * are set at that point; later ones are still unset.
     */
    @JvmField
    val ripple = ColorScheme(this)
    val shapes = SurfaceColors(this)
    val typography = TextColors(this)
    @JvmField
    val componentColors = ComponentColors(this, 1)
    val componentColors0 = ComponentColors(this, 0)
    val tokens = PaletteTokens(this)
    val componentColors2 = ComponentColors(this, 2)
    val layoutTokens = PaletteCallback(this, 15)
    val buttonColors = ButtonColors(this)

    /** The screens' background, packed (white by day, black at night): the shell's nav host box is drawn in it. */
    val background: Long get() = ripple.background

    companion object {
        /** The chosen theme's palette groups, as the team list and filter sheets read them. */
        val current: AppColors
            @Composable
            @ReadOnlyComposable
            get() = LocalAppColors.current
    }
}
