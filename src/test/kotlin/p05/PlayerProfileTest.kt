package p05

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import app.ads.layout.PlayerDetailViewModel
import app.ads.layout.PlayerProfile
import app.data.LegendsRepository
import app.data.StatLeaderFetcher
import app.data.StatsStateHolder
import app.schedule.items.PlayerState
import app.schedule.items.ThemeState
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p06.StandFixture
import app.theme.ThemeProvider as Theme

/** The player screen (Route.Screen.Player) on its view model (#21 as SwitchingProvider builds it) and the stand-in's player. */
@RunWith(RobolectricTestRunner::class)
class PlayerProfileTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture().also { runBlocking { it.storeTeams() } }

    @After
    fun tearDown() = f.close()

    @Test
    fun thePlayerScreenDrawsThePlayersHeaderAndFirstStatsTab() {
        val viewModel = PlayerDetailViewModel(
            SavedStateHandle(mapOf("teamId" to 1, "playerId" to "10")), StatLeaderFetcher(f.api),
            LegendsRepository(f.api, f.holder, f.serializer), f.teams, f.appConfig,
            TeamLogoResolver(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope),
            f.notifier, f.formatter, ThemeProvider(f.appConfig, f.formatter, f.teams, f.scope), f.tracker, f.monitor,
        )
        val topBars = mutableListOf<PlayerState>()
        rule.setContent {
            Theme.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                PlayerProfile(viewModel, { topBars += it }, {}, {})
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Ortiz").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Sam \"Sammy\"").assertExists()
        // the header's stats, then the first tab (career) as a table with the same season's yards
        rule.onAllNodesWithText("3200").assertCountEquals(2)
        rule.onNodeWithText("Season").assertExists()
        assertEquals(false, topBars.last().refreshing)
    }
}
