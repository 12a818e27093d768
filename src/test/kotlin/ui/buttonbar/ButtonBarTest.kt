/*
 * Composes a ButtonBar with three labelled segments inside the app theme, taps two segments by
 * their text, and checks that the bar's trailing lambda received each tapped segment's position in
 * the label list, in the order tapped.
 */
package ui.buttonbar

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callback.ButtonBarState
import app.schedule.items.ThemeState
import app.theme.ThemeProvider
import app.ui.buttonbar.ButtonBar
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ButtonBarTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun tappingASegmentReportsItsIndex() {
        val taps = mutableListOf<Int>()
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                ButtonBar(state = ButtonBarState(persistentListOf("Passing", "Rushing", "Receiving"), 0, false, null)) {
                    taps += it
                }
            }
        }
        rule.onNodeWithText("Receiving").performClick()
        rule.onNodeWithText("Rushing").performClick()
        // Lets pending recomposition and click handling finish before taps is read.
        rule.waitForIdle()
        // Receiving sits at position 2 and Rushing at 1, so listOf(2, 1) holds only if indices are
        // zero-based and reported once per tap, in tap order.
        assertEquals(listOf(2, 1), taps)
    }
}
