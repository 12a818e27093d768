/*
 * Renders the game analysis tab through GameAnalysisContent, driven by a GameAnalysisViewModel
 * built on StandFixture's pieces and an analysis source that always emits one fixed GameAnalysis.
 * The view model publishes its state on `headline` and its tab list on `tabs`, and the composable
 * draws both. A player tap goes out through the content's callback, and tapping "Picks" switches
 * `headline` to the picks state. The test waits on `headline` before each check, because the view
 * model fills it after composition starts.
 */
package analysis

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.data.GameRepository
import app.data.StatsStateHolder
import app.schedule.filter2.GameAnalysisContent
import app.schedule.items.ThemeState
import app.scoreboard.model.PlayerScreenLink
import app.settings2.GameViewModel
import app.settings2.TeamLogoResolver
import app.theme.ThemeProvider
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameAnalysis
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.settings3.StandFixture

/** The game analysis tab: GameAnalysisViewModel's state drawn by GameAnalysisContent (the draft filter's R8 merge). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GameAnalysisTabTest {
    /**
     * Hosts the composable in a ComponentActivity, so `setContent` and the node finders share one
     * window.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Shared backend, database, preferences and scope for the view model's collaborators;
     * `tearDown` closes it after every test.
     */
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun `the game page lists the analysis, a player tap hands on his link, the bar switches to the picks`() {
        // The teams go into storage before the view model is built, so team lookups made while the
        // analysis loads can find them.
        runBlocking { f.storeTeams() }
        // The "77" and the 1 here are what the tap must hand on as `PlayerScreenLink("77", 1)`;
        // "Sam Carter" is the text the test taps.
        val player = GameAnalysis.Player("77", null, 1, "Sam Carter", "QB", "9", "Throws deep")
        // The 61 reappears on the Picks tab as "Probability: 61%", and "Bears -3" is the bet that
        // section shows.
        val bet = GameAnalysis.BetBreakdown(null, null, 1, "Bears -3", 61, "The line is short", null, null, null, null)
        val analysis = GameAnalysis(
            "Bears edge the Lions", listOf("Run game"), null, listOf(player), listOf(GameAnalysis.BetSection("Spread", listOf(bet))),
            null, null, null, "Lean Bears", null, null, null, null,
        )
        // The repository (app.data.GameAnalysisRepository) is out of the build: a source with the game's analysis.
        val source = object : GameAnalysisSource {
            // Ignores the game id and emits the one analysis, then completes.
            override fun createAnalysisFlow(gameId: Int) = flowOf(analysis)
        }
        val logos = TeamLogoResolver(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope)
        val games = GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), f.scope)), f.api)
        // `Dispatchers.Unconfined` runs the view model's collection at once on the calling thread,
        // instead of on a background pool the test would have to wait for.
        val vm = GameAnalysisViewModel(GameViewModel(games), f.appConfig, logos, f.teams, source, f.appInfo, Dispatchers.Unconfined)
        val tapped = mutableListOf<Any?>()
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                Column {
                    // Collected inside composition, so a change of `headline` recomposes the
                    // content; the cast assumes every headline value is a GameUiState.
                    val state = vm.headline.collectAsState().value
                    // Every player link the content reports is appended to `tapped`.
                    GameAnalysisContent(vm.tabs.collectAsState().value, vm, state as GameUiState) { tapped += it }
                }
            }
        }
        // The game view's texts exist only once `headline` holds the Game state, so the test waits
        // for it before looking for them.
        f.awaitMain { vm.headline.value is Game }
        rule.onNodeWithText("Bears edge the Lions").assertExists()
        rule.onNodeWithText("Sam Carter").performClick()
        // Exactly one link, for exactly one tap.
        assertEquals(listOf(PlayerScreenLink("77", 1)), tapped)

        rule.onNodeWithText("Picks").performClick()
        f.awaitMain { vm.headline.value is Picks }
        // The switch to Picks is seen on the view model first; `waitForIdle` lets the tree
        // recompose before its texts are looked up.
        rule.waitForIdle()
        rule.onNodeWithText("Probability: 61%").assertExists()
        rule.onNodeWithText("Lean Bears").assertExists()
    }
}
