package p06

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import app.data.DraftPickStore
import app.data.StatsStateHolder
import app.schedule.items.PlayerState
import app.schedule.items.ThemeState
import app.settings2.TeamLogoResolver
import app.theme.ThemeProvider
import draft.DraftPickViewModel
import draft.showDraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DraftPickScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun theDraftPickScreenDrawsThePickedPlayerAndHandsOnItsTopBar() {
        runBlocking { f.storeTeams() }
        val logos = TeamLogoResolver(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope)
        val viewModel = DraftPickViewModel(
            SavedStateHandle(mapOf("overallPick" to 1, "teamId" to 3)), f.tracker, f.notifier, f.teams, f.monitor,
            DraftPickStore(f.api), logos, f.appConfig, f.formatter, Dispatchers.Unconfined,
        )
        val topBars = mutableListOf<PlayerState>()
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) { showDraft(viewModel) { topBars += it } }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Sam Carter").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("QB  State").assertExists()
        assertTrue(topBars.isNotEmpty())
    }
}
