/*
 * Holds the composition local that carries the chosen ThemePalette, and the entry points that wrap
 * content in the app theme. Screens read the palette through current or through the aliases
 * LocalThemePalette and LocalTheme, which all return the same local.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.schedule.items.ThemeState

/**
 * The palette of the chosen theme, provided around the screens by ScreenContent.
 */
object ThemeProvider {
    /**
     * The default throws, so any read with no palette provided above fails at once with "no
     * LocalColors".
     */
    @JvmField
    val colorScheme: ProvidableCompositionLocal<ThemePalette> = compositionLocalOf { error("no LocalColors") }

    val current: ThemePalette
        @Composable
        @ReadOnlyComposable
        get() = colorScheme.current

    /** The palette under the name the shell's content reads it by (its `background`). */
    val LocalThemePalette: ProvidableCompositionLocal<ThemePalette> get() = colorScheme

    /** The app's theme for the chosen ThemeState, around the shell's content. */
    @Composable
    fun AppTheme(state: ThemeState, content: @Composable () -> Unit) = ThemedContent(state, content)

    /** AppTheme with the composer passed by hand, as the decompiled shell calls it (`content` a composable lambda). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("AppThemeWithComposer")
    fun AppTheme(state: ThemeState, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        // Wraps the call in a composable lambda, then invokes it with the given composer and a
        // changed mask of 0.
        val body: @Composable () -> Unit = { AppTheme(state, content as @Composable () -> Unit) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** The name the top bars read the palette under. */
val LocalTheme: ProvidableCompositionLocal<ThemePalette> get() = ThemeProvider.colorScheme
