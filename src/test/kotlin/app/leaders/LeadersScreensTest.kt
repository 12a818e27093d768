/*
 * Robolectric Compose tests of the standings and stat leaders screens, each built from its view
 * model on the fixture's repositories. setUp stores the teams before each test, and tearDown
 * closes the fixture. show() draws a screen in the app theme and provides a UriLauncher through
 * TaskState.LocalUriLauncher. Navigation callbacks append to local lists, so a tap is checked by
 * the list's contents. The last test loads the same stat through two view models and compares the
 * team order each one gives.
 */
package app.leaders

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import app.ads2.NewsScreen
import app.ads2.NewsViewModel
import app.data.AdConfigHolder
import app.data.DraftStore
import app.data.GameRepository
import app.data.LegendsRepository
import app.data.NewsStore
import app.data.PlayerStatLeadersRepository
import app.data.StandingsRepository
import app.data.TeamScheduleRepository
import app.draft.DraftScreen
import app.draft.DraftViewModel
import app.links.UriLauncher
import app.main.ui.TaskState
import app.schedule.items.ThemeState
import app.settings3.StandFixture
import app.settings3.await
import app.theme.ThemeProvider
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standings.StandingsScreen
import standings.StandingsViewModel

/**
 * The standings and stat leaders screens the route graph reaches, drawn through their view models on the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LeadersScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    /**
     * runBlocking waits until the teams are stored, before the test body builds any view model.
     */
    @Before
    fun setUp() = runBlocking { f.storeTeams() }

    @After
    fun tearDown() = f.close()

    private fun show(content: @Composable () -> Unit) = rule.setContent {
        ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
            // Screens that read LocalUriLauncher find a launcher built on the fixture's context.
            CompositionLocalProvider(TaskState.LocalUriLauncher provides UriLauncher(f.context), content = content)
        }
    }

    /**
     * Matches text as a substring, so a name inside a longer label also ends the wait; it times
     * out after five seconds.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theStandingsShowTheSectionsTeamsAndATapOpensTheTeam() {
        val viewModel = StandingsViewModel(
            f.monitor, GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)), f.api), f.appInfo,
            f.tracker, StandingsRepository(f.holder, f.api, f.serializer), f.teams, f.appConfig, f.notifier, f.logos, f.favorites,
            app.settings2.ThemeProvider(f.appConfig, f.formatter, f.teams, f.scope), LegendsRepository(f.api, f.holder, f.serializer),
            Dispatchers.Unconfined,
        )
        val tapped = mutableListOf<Int>()
        // The third callback receives the tapped team's id; the other callbacks do nothing.
        show { StandingsScreen(viewModel, {}, { tapped += it }, {}) }
        // A team name on screen shows that the standings loaded before the tap.
        waitFor("Seattle Seahawks")
        rule.onNodeWithText("Chicago Bears").performClick()
        // Exactly one tap was recorded, carrying Chicago Bears' id, 1.
        assertEquals(listOf(1), tapped)
    }

    @Test
    fun theStatLeadersShowEachStatWithItsLeaders() {
        val leaders = PlayerStatLeadersRepository(f.api, f.holder, f.serializer)
        val seasonStats = TeamScheduleRepository(f.api, f.holder, f.serializer)
        val viewModel = app.leaders.StatLeadersViewModel(
            f.monitor, f.tracker, f.appInfo, leaders, seasonStats, f.teams, f.formatter, f.appConfig, f.logos, Dispatchers.Unconfined,
        )
        val details = mutableListOf<Pair<Int, Int>>()
        // The fourth callback receives the tab and section of a stat's link, recorded as a pair.
        show { StatLeadersScreen.StatDetailsScreen(viewModel, {}, {}, { tab, section -> details += tab to section }, {}) }
        waitFor("Sam Carter")
        rule.onNodeWithText("Passing yards").assertExists()
        // the first five leaders, then the link to the whole stat (its tab and section)
        rule.onNodeWithText("Eli Stone").assertExists()
        // The sixth leader is not part of the preview.
        rule.onNodeWithText("Ray Dunn").assertDoesNotExist()
        // The link may lie beyond the composed rows, so the scrollable node is scrolled until a
        // node with that text is composed.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("View top 6"))
        rule.onNodeWithText("View top 6").performClick()
        // The link reports the first tab and its first section, where Passing yards is listed.
        assertEquals(listOf(0 to 0), details)
    }

    @Test
    fun aTeamWithoutARankForTheStatComesLastInTheListAndTheDetails() {
        // the third passing stat (sacks): Bears 1st, Lions 30th, Rams without a rank
        runBlocking { with(f.settings) { f.context.dataStore.edit { it[f.settings.statLeadersFilter] = "team-all" } } }
        // Both view models below share these repositories, so they read the same stored leaders.
        val leaders = PlayerStatLeadersRepository(f.api, f.holder, f.serializer)
        val seasonStats = TeamScheduleRepository(f.api, f.holder, f.serializer)
        val list = app.leaders.StatLeadersViewModel(
            f.monitor, f.tracker, f.appInfo, leaders, seasonStats, f.teams, f.formatter, f.appConfig, f.logos, Dispatchers.Unconfined,
        )
        // A different class with the same simple name. This details view model takes its tab and
        // section from the SavedStateHandle, here tab 0 and section 2, and onResume starts its
        // load.
        val details = app.data.stats.StatLeadersViewModel(
            SavedStateHandle(mapOf("tabIndex" to 0, "sectionIndex" to 2)), f.monitor, f.appInfo, f.tracker, leaders, seasonStats,
            f.teams, f.appConfig, f.notifier, f.logos, Dispatchers.Unconfined,
        ).apply { onResume() }
        // The block yields null until rows exist, because takeIf turns an empty list into null.
        // The key prefix keeps only the team rows of tab 0, section 2.
        val listed = await {
            (list.playerLeaders.value as? StatLeaders)?.tabs?.firstOrNull()?.state?.items
                ?.filterIsInstance<TeamDetail>()?.filter { it.key.startsWith("team-row-0-2-") }?.takeIf { it.isNotEmpty() }
        }
        // The Bears are ranked 1st and the Lions 30th, then come the Rams with no rank, so the
        // unranked team follows the ranked ones.
        assertEquals(listOf(1, 2, 3), listed.map { it.teamId })
        val detailed = await { details.state.value.items.filterIsInstance<TeamDetail>().takeIf { it.isNotEmpty() } }
        // The details view model lists the teams in the same order.
        assertEquals(listOf(1, 2, 3), detailed.map { it.teamId })
    }
}
