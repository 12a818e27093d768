/*
 * Composes AppTheme with a night flag held in snapshot state and flips the flag after the first
 * frame. Each composition records the primary text colour read from LocalAppColors. Black on the
 * first read and white on the last show that the colours follow the flag, and that the content is
 * recomposed without calling setContent again.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.schedule.items.ThemeState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppColorsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theScreensColoursFollowTheNightSetting() {
        val reads = mutableListOf<Color>()
        // Snapshot state, so writing it after setContent triggers a recomposition of the themed
        // content.
        var night by mutableStateOf(false)
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, night, 0.65f, null)) {
                reads += LocalAppColors.current.text.primary
            }
        }
        rule.waitForIdle()
        night = true
        // Lets the recomposition caused by the flag change finish before the reads are checked.
        rule.waitForIdle()
        assertEquals(Color.Black, reads.first())
        assertEquals(Color.White, reads.last())
    }
}
