package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/**
 * The palette of the chosen theme, provided around the screens by ScreenContent.
 */
object ThemeProvider {
    @JvmField
    val colorScheme: ProvidableCompositionLocal<ThemePalette> = compositionLocalOf { error("no LocalColors") }

    val current: ThemePalette
        @Composable
        @ReadOnlyComposable
        get() = colorScheme.current
}
