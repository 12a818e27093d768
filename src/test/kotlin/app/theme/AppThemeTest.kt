/*
 * Composes AppTheme with a team colour and the night flag on, then captures the palette and the
 * Material colour scheme that the content sees. The test checks that the team colour becomes
 * primary in both, and that the background comes from the dark scheme. Values are written to local
 * vars from inside the composition and read only after waitForIdle.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.schedule.items.ThemeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppThemeTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun darkTeamThemeReachesTheScreens() {
        val teamColor = Color(0xFF0B2265)
        var palette: ThemePalette? = null
        var primary = Color.Unspecified
        var background = Color.Unspecified
        rule.setContent {
            // The third ThemeState value is the night flag, the same position the colours test
            // toggles; here it stays true.
            ThemeProvider.AppTheme(ThemeState(teamColor, null, true, 0.65f, null)) {
                palette = ThemeProvider.current
                primary = MaterialTheme.colorScheme.primary
                background = MaterialTheme.colorScheme.background
            }
        }
        rule.waitForIdle()
        // The night flag makes the palette a dark one, whatever the team colour is.
        assertFalse(palette!!.isLight)
        assertEquals(teamColor, palette!!.colors.primary)
        assertEquals(teamColor, primary)
        // The dark Material scheme, not the light one, is under a night theme.
        assertEquals(Color(0xFF141218), background)
    }
}
