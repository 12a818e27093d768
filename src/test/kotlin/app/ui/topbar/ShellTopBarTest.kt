/*
 * Renders ScreenTopBar in the app theme, first for a top-level screen state and then for a detail
 * state, and taps the bar's one clickable control each time. The state is Compose snapshot state,
 * so reassigning it recomposes the same bar without a second setContent.
 */
package app.ui.topbar

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.schedule.items.StandingsItem
import app.schedule.items.StatLeadersItem
import app.schedule.items.ThemeState
import app.theme.ThemeProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The shell's top bar follows the state the shown screen hands: a top-level screen's menu, a detail's back arrow. */
@RunWith(AndroidJUnit4::class)
class ShellTopBarTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun topLevelBarOpensTheMenuAndADetailBarGoesBack() {
        // Taps are kept in order, so the final list also proves that the menu tap came before the
        // back tap.
        val taps = mutableListOf<String>()
        var state: Any? by mutableStateOf(StandingsItem(false))
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                ScreenTopBar(state, { taps += "menu" }, { taps += "back" }, {}, {})
            }
        }
        rule.onNodeWithText("Standings").assertExists()
        // onNode expects a single match, so the bar must offer exactly one clickable node at each
        // step or the click fails.
        rule.onNode(hasClickAction()).performClick()
        state = StatLeadersItem("Passing Yards")
        rule.onNodeWithText("Passing Yards").assertExists()
        rule.onNode(hasClickAction()).performClick()
        assertEquals(listOf("menu", "back"), taps)
    }
}
