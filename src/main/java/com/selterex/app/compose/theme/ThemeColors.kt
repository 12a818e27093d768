/*
 * Builds the whole color set for one ThemeState when the object is constructed. nightMode chooses
 * between fixed dark and light shades, and the state's color feeds the text highlight, the table
 * highlight, the palette accent and the segment selection. Several groups reuse the text colors
 * already computed, so text must be declared before the tab, icon, tint and search bar groups that
 * read it. The nested classes only hold values. Nothing is recomputed later, so another theme
 * needs another ThemeColors.
 */
package com.selterex.app.compose.theme

import androidx.compose.ui.graphics.Color
import app.schedule.items.ThemeState

/**
 * The colors the shared components draw with, for the chosen theme: the team or theme color and
 * light or dark mode.
 */
class ThemeColors(state: ThemeState) {
    private val dark = state.nightMode

    /**
     * highlight is the theme color itself, the same in light and dark mode.
     */
    val text = TextColors(
        primary = if (dark) Color.White else Color(0xFF1A1A1A),
        secondary = if (dark) Color(0xFFB3B3B3) else Color(0xFF6B6B6B),
        highlight = state.color,
    )
    val divider = if (dark) Color(0xFF303030) else Color(0xFFE0E0E0)
    val sheet = SheetColors(background = if (dark) Color(0xFF242424) else Color.White)
    /**
     * The theme color at 12% alpha, so the highlighted table background is a faint tint of it.
     */
    val table = TableColors(highlightBackground = state.color.copy(alpha = 0.12f))
    /**
     * Tabs have no colors of their own: selected and unselected are the primary and secondary text
     * colors.
     */
    val tabTextColors = TabTextColors(selected = text.primary, unselected = text.secondary)
    val icon = IconColors(
        topBarActive = Color.White,
        topBarInactive = Color.White.copy(alpha = 0.6f),
        favoriteActive = Color(0xFFFFC107),
        favoriteInactive = text.secondary,
        apparel = text.secondary,
    )
    /**
     * Top-bar tints and active top-bar icons are white in both modes, while content icons follow
     * the secondary text color.
     */
    val iconTints = IconTints(topBar = Color.White, content = text.secondary)
    val searchBar = SearchBarColors(iconTint = text.secondary)
    val palette = PaletteColors(
        orange = Color(0xFFFF9800),
        topBarSelectedOrange = Color(0xFFFFB74D),
        topBarAlarmInactive = Color.White.copy(alpha = 0.6f),
        accent = state.color,
        appearance = Appearance(isDark = dark),
    )
    /**
     * selectionAlpha is kept apart from selection rather than baked into the color, so users of it
     * apply the alpha themselves.
     */
    val segment = SegmentColors(selection = state.color, topBarSelection = Color.White, selectionAlpha = 0.2f)

    class TextColors(val primary: Color, val secondary: Color, val highlight: Color)
    class SheetColors(val background: Color)
    class TableColors(val highlightBackground: Color)
    class TabTextColors(val selected: Color, val unselected: Color)
    class IconColors(
        val topBarActive: Color,
        val topBarInactive: Color,
        val favoriteActive: Color,
        val favoriteInactive: Color,
        val apparel: Color,
    )
    class IconTints(val topBar: Color, val content: Color)
    class SearchBarColors(val iconTint: Color)
    class PaletteColors(
        val orange: Color,
        val topBarSelectedOrange: Color,
        val topBarAlarmInactive: Color,
        val accent: Color,
        val appearance: Appearance,
    )
    class Appearance(val isDark: Boolean)
    class SegmentColors(val selection: Color, val topBarSelection: Color, val selectionAlpha: Float)
}
