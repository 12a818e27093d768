/*
 * Publishes the theme colors as one static composition local under three names that all refer to
 * the same LocalColors object, so providing one provides all three. Without a provider,
 * LocalColorsDefault supplies the value.
 */
package com.selterex.app.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The colors of the chosen theme, provided by MainThemeProviders. */
val LocalColors: ProvidableCompositionLocal<ThemeColors> =
    staticCompositionLocalOf { LocalColorsDefault() as ThemeColors }

/** The name the components read LocalColors under. */
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> get() = LocalColors

object ThemeLocals {
    @JvmField
    val colors: ProvidableCompositionLocal<ThemeColors> = LocalColors
}
