/*
 * Adds read-only extension properties on ThemePalette and on its composition local, so settings
 * screens can read regrouped colours straight off ThemeProvider. Every getter builds a new
 * AppColors from the palette and picks fields from it; nothing is cached.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/*
 * The palette read straight off ThemeProvider, as the settings screens read it:
 * `ThemeProvider.colorScheme.surface.alt`, `.outline`, `.text.accent` (the local itself, its current palette),
 * `ThemeProvider.current.surface.primary`, `ThemeProvider.current.colorScheme.onSurfaceVariant`.
 * A caller imports the name it reads (`import app.theme.surface`).
 */

/** Page surfaces: primary and base the page background, alt the set-off grey of rows and bars. */
class SurfaceReads(val primary: Color, val base: Color, val alt: Color)

/** The two line and muted-text tones of the settings footer. */
class SchemeReads(val onSurface: Color, val onSurfaceVariant: Color)

/**
 * primary and base are both the page background.
 */
val ThemePalette.surface: SurfaceReads
    get() = AppColors(this).let { SurfaceReads(it.primaryBackground, it.primaryBackground, it.secondaryBackground) }

/**
 * onSurface is the secondary text colour, and onSurfaceVariant is the divider colour.
 */
val ThemePalette.colorScheme: SchemeReads
    get() = AppColors(this).let { SchemeReads(it.secondaryText, it.divider) }

/**
 * These getters read current, so they work only during composition under a provided palette.
 */
val ProvidableCompositionLocal<ThemePalette>.surface: SurfaceReads
    @Composable @ReadOnlyComposable get() = current.surface

val ProvidableCompositionLocal<ThemePalette>.outline: Color
    @Composable @ReadOnlyComposable get() = current.outline

val ProvidableCompositionLocal<ThemePalette>.text: TextGroup
    @Composable @ReadOnlyComposable get() = AppColors(current).text
