/*
 * Builds ThemePalette from two ThemeStates that differ only in the night-mode flag, and checks how
 * that flag picks the ripple background, the surface colour and how far the team colour is faded
 * for disabled parts.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.schedule.items.ThemeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemePaletteTest {
    private val teamColor = Color(0xFF0B2265)

    private fun palette(nightMode: Boolean) =
        ThemePalette(ThemeState(teamColor, null, nightMode, 0.6f, null))

    @Test
    fun lightSettingGivesLightPaletteInTheTeamColour() {
        val palette = palette(nightMode = false)
        assertTrue(palette.isLight)
        // The ripple background is held as a packed colour value, so it is rebuilt as a Color
        // before the comparison.
        assertEquals(Color.White, Color(palette.ripple.background.toULong()))
        assertEquals(teamColor, palette.colors.primary)
        assertEquals(teamColor.copy(alpha = 0.10f), palette.colors.disabled)
    }

    @Test
    fun darkSettingGivesDarkPalette() {
        val palette = palette(nightMode = true)
        assertFalse(palette.isLight)
        assertEquals(Color.Black, Color(palette.ripple.background.toULong()))
        assertEquals(Color(0xFF242424), palette.onSurface)
        assertEquals(teamColor.copy(alpha = 0.28f), palette.colors.disabled)
    }
}
