/*
 * Composes a TabPager with two labelled tabs and checks that the first tab's page shows at start
 * and that tapping the second tab's label brings its page into view. The content sits under the
 * screen-size composition local, given a helper built on the test activity, and under the app
 * theme.
 */
package ui.tabs

import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.main.ui.TaskState
import app.schedule.items.ThemeState
import app.settings2.ScreenSizeHelper
import app.theme.ThemeProvider
import kotlinx.collections.immutable.persistentListOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TabPagerTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The smallest possible Labeled: the tab lambda and the page text read only its label.
     */
    private class Tab(override val label: String) : Labeled

    @Test
    fun tappingATabShowsItsPage() {
        val tabs = persistentListOf(Tab("AFC"), Tab("NFC"))
        rule.setContent {
            CompositionLocalProvider(TaskState.LocalScreenSizeHelper provides ScreenSizeHelper(rule.activity)) {
                ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                    // The pager state's count lambda gives 2 pages, and page index 1 draws "page
                    // of NFC", which the last assertion looks for.
                    TabPager(tabs, rememberPagerState { tabs.size }, null, { Text(it.label) }) { page ->
                        Text("page of ${tabs[page].label}")
                    }
                }
            }
        }
        rule.onNodeWithText("page of AFC").assertIsDisplayed()
        rule.onNodeWithText("NFC").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("page of NFC").assertIsDisplayed()
    }
}
