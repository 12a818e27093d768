/*
 * Builds a set of base colours from one ThemePalette and regroups them under the many group and
 * field names the screens read. Colours the palette stores as packed Longs become Colors through
 * packed, which reads the Long's bits as a Color's ULong value; the other colours are taken from
 * the palette as they are. LocalAppColors has no provider of its own: its computed default makes a
 * fresh AppColors from the palette that ThemeProvider.colorScheme holds where it is read.
 * LocalThemePalette and LocalColorScheme return that same local.
 */
package app.theme

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color

/**
 * The palette of the chosen theme (ThemeProvider's ThemePalette) under the group names the screens read it by:
 * `LocalAppColors.current.text.primary`, `.background.divider`, `LocalThemePalette.current.outline`,
 * `LocalColorScheme.current.texts.textPrimary` ... Every read follows the palette provided by ThemedContent,
 * so a screen changes with the chosen theme (light, dark, team colour).
 */
class AppColors(val palette: ThemePalette) {
    /**
     * The inverse of the palette's isLight flag; nothing else in the class depends on it.
     */
    val isDark: Boolean = !palette.isLight

    /** Black by day, white at night. */
    val primaryText = packed(palette.typography.textInverse)
    /** The muted grey of secondary lines. */
    val secondaryText = packed(palette.typography.textError)
    /**
     * Tertiary text comes from the palette's caption colour; like the other packed fields, it is
     * converted once, when the object is built.
     */
    val tertiaryText = packed(palette.typography.textCaption)
    /** White by day, black at night. */
    val primaryBackground = packed(palette.ripple.background)
    /** The light grey (dark grey at night) of headers, rows and bars set off from the page. */
    val secondaryBackground = palette.onSurface
    /** The colour of the selected theme (a team's colour for a team theme). */
    val accent = palette.colors.primary
    /**
     * Divider and onSurfaceVariant are the same palette colour, so the divider fields of every
     * group below match it.
     */
    val divider = palette.onSurfaceVariant
    val outline = palette.outline
    val onSurfaceVariant = palette.onSurfaceVariant
    /** The favourite star (amber). */
    val favorite = packed(palette.typography.textDisabled)

    /**
     * The muted text colour is the only one built here rather than above. content is the same
     * TextGroup instance, not a copy.
     */
    val text = TextGroup(primaryText, secondaryText, tertiaryText, accent, packed(palette.typography.textHint))
    val content = text
    val texts = TextsGroup(primaryText, secondaryText)
    val icons = IconsGroup(accent, secondaryText)
    /**
     * Groups reuse the few base colours; the menu background, for example, equals the page
     * background. Changing a base field therefore changes every group that takes it.
     */
    val background = BackgroundGroup(primaryBackground, secondaryBackground, divider, primaryBackground)
    val backgrounds = BackgroundsGroup(primaryBackground, primaryBackground, secondaryBackground, primaryBackground, secondaryBackground, divider)
    val surface = SurfaceGroup(primaryBackground, secondaryBackground, secondaryBackground, divider)
    val surfaces = SurfacesGroup(secondaryBackground)
    val header = HeaderGroup(secondaryBackground, primaryText)
    val icon = IconGroup(secondaryText, secondaryText)
    val dialog = DialogGroup(primaryBackground)
    val calendar = CalendarGroup(secondaryBackground, primaryBackground, primaryBackground)
    val tabRow = TabRowGroup(secondaryBackground)
    /**
     * Unselected tabs use the primary text colour at 60 percent alpha; the selected tab uses it
     * fully opaque.
     */
    val tab = TabGroup(primaryText.copy(alpha = 0.6f), primaryText)
    val accents = AccentGroup(accent, favorite)
    /**
     * The out and no-out markers take their colours from Colors, not from the palette.
     */
    val indicators = IndicatorGroup(divider, packed(Colors.colorRed), packed(Colors.colorGrayMedium))
    val separator = divider
}

class TextGroup(val primary: Color, val secondary: Color, val tertiary: Color, val accent: Color, val muted: Color)
/**
 * primary is an alias of textPrimary, so both names read the same colour.
 */
class TextsGroup(val textPrimary: Color, val surfaceVariant: Color) {
    val primary = textPrimary
}
class IconsGroup(val accent: Color, val muted: Color)
class BackgroundGroup(val primary: Color, val secondary: Color, val divider: Color, val menu: Color)
class BackgroundsGroup(
    val primary: Color, val card: Color, val highlight: Color, val sheet: Color, val secondary: Color, val selected: Color
)
class SurfaceGroup(val background: Color, val container: Color, val tableHeader: Color, val divider: Color)
class SurfacesGroup(val surfaceAlt: Color)
class HeaderGroup(val background: Color, val content: Color)
class IconGroup(val muted: Color, val tint: Color)
class DialogGroup(val background: Color)
class CalendarGroup(val cell: Color, val numberedCell: Color, val menu: Color)
class TabRowGroup(val background: Color)
class TabGroup(val content: Color, val selectedContent: Color)
class AccentGroup(val badge: Color, val favorite: Color)
class IndicatorGroup(val line: Color, val out: Color, val noOut: Color)

/** A packed colour of the palette's Java classes (Color's own bits) as a Color. */
internal fun packed(value: Long) = Color(value.toULong())

/** The palette's groups, computed from the palette ThemedContent provides. */
val LocalAppColors: CompositionLocal<AppColors> =
    compositionLocalWithComputedDefaultOf { AppColors(ThemeProvider.colorScheme.currentValue) }

/** The same reads under the name the settings, play-details and pitch screens use. */
val LocalThemePalette: CompositionLocal<AppColors> get() = LocalAppColors

/** The same reads under the name the news screen uses. */
val LocalColorScheme: CompositionLocal<AppColors> get() = LocalAppColors
