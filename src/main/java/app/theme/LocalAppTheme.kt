/*
 * Gives the game labels and other screens a second view of the current palette, built fresh on
 * each read of LocalAppTheme.current. AppThemeReads builds one AppColors from the palette and
 * hands its groups out again under other names, while TextReads and AccentReads convert the same
 * packed colours themselves. Reading current needs ThemeProvider's palette provided above the
 * caller; without it, the local's default throws.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The palette of the chosen theme (ThemeProvider's ThemePalette) under the names the game labels read it:
 * `LocalAppTheme.current.colors.primaryText`, `.colors.secondaryText`, `.accents.favorite`.
 */
object LocalAppTheme {
    val current: AppThemeReads
        @Composable
        @ReadOnlyComposable
        get() = AppThemeReads(ThemeProvider.current)
}

/** The reads of one palette: its packed text colours as Colors. */
class AppThemeReads(val palette: ThemePalette) {
    val colors = TextReads(palette)
    val accents = AccentReads(palette)
    /**
     * Built once per AppThemeReads; the fields below share its group objects instead of making
     * their own.
     */
    private val groups = AppColors(palette)
    val isDark = groups.isDark
    val accentColor = groups.accent
    val text = groups.text
    /**
     * The title colour reuses primary text.
     */
    val textColors = TextColorReads(groups.primaryText, groups.secondaryText, groups.tertiaryText, groups.primaryText)
    val iconColors = groups.icon
    val icons = groups.icon
    /**
     * lineColors, dividerColors and divider are one instance, and its divider and line are the
     * same colour.
     */
    val lineColors = LineReads(groups.divider, groups.divider)
    val dividerColors = lineColors
    val divider = lineColors
    val backgrounds = groups.backgrounds
    val variants = ThemeVariants(palette)
    /**
     * Toolbar and list use the page background; the section header uses the set-off grey.
     */
    val backgroundColors = BackgroundReads(groups.primaryBackground, groups.secondaryBackground, groups.primaryBackground)
}

/** The theme's variants as the segmented bar reads them: `variants.second.palette` (its accent tones), `variants.highlight`. */
class ThemeVariants(palette: ThemePalette) {
    val second = VariantReads(palette.colors)
}

/** One variant: its palette of tones. */
class VariantReads(colors: ThemeColors) {
    /**
     * The alpha comes from the colours' elevation value.
     */
    val palette = VariantPalette(colors.primary, colors.surface, colors.elevation)
}

/** The theme colour, the blended surface and the surface's alpha over an accent. */
class VariantPalette(val primary: Color, val surface: Color, val surfaceAlpha: Float)

/** The segmented bar's label colour: white over the theme's colour. */
val ThemeVariants.highlight: Color get() = Color.White

class TextColorReads(val primary: Color, val secondary: Color, val tertiary: Color, val title: Color)
/** One line colour under its three names (`lineColors.divider`, `dividerColors.line`, `divider.color`). */
class LineReads(val divider: Color, val line: Color) {
    val color = divider
}
class BackgroundReads(val toolbar: Color, val sectionHeader: Color, val list: Color)

/** Text colours: primary (black by day, white at night) and secondary (the muted grey). */
class TextReads(palette: ThemePalette) {
    /**
     * Converted the same way packed converts colours, so these match the AppColors text colours.
     */
    val primaryText = Color(palette.typography.textInverse.toULong())
    val secondaryText = Color(palette.typography.textError.toULong())
    val divider = palette.onSurfaceVariant
}

/** Accent colours: the favourite star (amber). */
class AccentReads(palette: ThemePalette) {
    val favorite = Color(palette.typography.textDisabled.toULong())
}
