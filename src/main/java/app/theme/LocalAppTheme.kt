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
}

/** Text colours: primary (black by day, white at night) and secondary (the muted grey). */
class TextReads(palette: ThemePalette) {
    val primaryText = Color(palette.typography.textInverse.toULong())
    val secondaryText = Color(palette.typography.textError.toULong())
}

/** Accent colours: the favourite star (amber). */
class AccentReads(palette: ThemePalette) {
    val favorite = Color(palette.typography.textDisabled.toULong())
}
