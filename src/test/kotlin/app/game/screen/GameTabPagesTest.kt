/*
 * Robolectric Compose tests that draw the game screen's matchup, stats, injuries and recap pages
 * for games the fixture's api serves. Each test gets a loaded GameViewModel from game(id). It
 * builds the page's view model from that game plus repositories over the fixture's helper, holder,
 * serializer and api. It then draws the page through show() and waits up to five seconds for text
 * that only loaded data produces before asserting more. The fixture is closed after every test.
 */
package app.game.screen

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.league.Week
import androidx.compose.ui.test.performClick
import app.data.GameRepository
import app.data.LegendsRepository
import app.gamestats.GameStatsPage
import app.gamestats.GameStatsViewModel
import app.data.StatsStateHolder
import analytics.events.ScheduleRepository
import app.data.InjuryRepository
import app.data.ScheduleWeekSync
import app.data.WeekRepository
import app.injury.InjuriesPage
import app.injury.InjuryViewModel
import com.selterex.network.service.InjuryNetworkService
import app.data.DivisionRepository
import app.data.StandingsRepository
import app.data.TeamScheduleRepository
import app.database2.ConferenceTable
import app.database2.DivisionTable
import app.gamedetail.GameDetailViewModel
import app.gamedetail.MatchupPage
import repository.ConferenceRepository
import app.recap.model.RecapViewModel
import app.recap.ui.RecapPage
import app.settings2.TeamLogoMatcher
import app.schedule.items.ThemeState
import app.settings2.GameViewModel
import app.settings2.ThemeProvider
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.settings3.StandFixture
import app.theme.ThemeProvider as Theme

/** The game screen's tab pages on a game from the backend stand-in (the tab's view model as its factory builds it). */
@RunWith(RobolectricTestRunner::class)
class GameTabPagesTest {
    /**
     * The rule's activity hosts the content that each test sets once, through show().
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Declared before the fields below because they read from it while the test instance is built.
     */
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    /**
     * One repository per test instance. The injuries test also stores games through it and hands
     * its database to the week sync, so the shared game and the sync read the same store.
     * GlobalScope needs the opt-in that the suppression covers.
     */
    @Suppress("OPT_IN_USAGE")
    private val games = GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)), f.api)

    /** The game the tabs share (SwitchingProvider case 5), loaded from the stand-in with its teams. */
    private fun game(id: Int) = runBlocking {
        // Teams are stored before the load so the game comes with its teams; each call stores them
        // again.
        f.storeTeams()
        GameViewModel(games).apply {
            gameId = id
            // getOrThrow turns a failed refresh into an exception inside runBlocking, which fails
            // the test before any page is drawn.
            refreshGame().getOrThrow()
        }
    }

    private fun show(page: @androidx.compose.runtime.Composable () -> Unit) = rule.setContent {
        // Every page is drawn inside the app theme with the same ThemeState.
        Theme.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) { page() }
    }

    /**
     * Each call builds a new matcher and a new StatsStateHolder on the fixture.
     */
    private fun logos() = TeamLogoMatcher(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope)

    /**
     * Dispatchers.Unconfined starts the view model's coroutines on the calling thread instead of a
     * separate dispatcher.
     */
    private fun matchup(id: Int) = GameDetailViewModel(
        f.monitor, TeamScheduleRepository(f.api, f.holder, f.serializer), f.notifier, f.appConfig, f.formatter,
        ConferenceRepository(ConferenceTable(f.helper)),
        DivisionRepository(DivisionTable(f.helper, StandingsRepository(f.holder, f.api, f.serializer))),
        logos(), f.appInfo, game(id), Dispatchers.Unconfined,
    )

    @Test
    fun theMatchupTabShowsTheGamesVenueAndBroadcast() {
        val matchup = matchup(1004)
        show { MatchupPage(matchup, onPlayerTap = {}) }
        // waitUntil polls the semantics tree and throws on timeout, so waiting for the venue text
        // also asserts that the game detail loaded.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Seaport Stadium, Seaport, WA").fetchSemanticsNodes().isNotEmpty() }
        // substring = true matches the network name inside a longer label.
        rule.onNodeWithText("Network 4", substring = true).assertExists()
    }

    @Test
    fun theMatchupTabShowsBothTeamsSeasonStats() {
        val matchup = matchup(1001)
        show { MatchupPage(matchup, onPlayerTap = {}) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Yards per game").fetchSemanticsNodes().isNotEmpty() }
        // The stat value is shown with one decimal place.
        rule.onNodeWithText("251.0").assertExists()
    }

    @Test
    fun theStatsTabShowsTheBoxScoreAndATeamsPlayers() {
        val stats = GameStatsViewModel(
            game(1001), f.appConfig, f.formatter, f.appInfo, ThemeProvider(f.appConfig, f.formatter, f.teams, f.scope),
            LegendsRepository(f.api, f.holder, f.serializer), Dispatchers.Unconfined,
        )
        show { GameStatsPage(stats, onPlayerTap = {}, onLegendTap = {}) }
        // The box score header shows that the stats are loaded before the team button is tapped.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Total Yards").fetchSemanticsNodes().isNotEmpty() }
        // the away team's button (away on the left, as the header) shows its players
        rule.onAllNodesWithText("Lions").onFirst().performClick()
        // A player name appears only after the tap switches the list to that team.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("S.Rivers").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theInjuriesTabShowsTheTeamsInjuredPlayers() {
        // the game as an NFL game (the app's league: injuries are the NFL's) in its week, from the stored games
        val shared = game(1001)
        val weekStore = WeekRepository(f.holder, f.serializer)
        // The sync is given the same week store and game repository the test writes to, so it
        // reads the stored weeks and games.
        val weeks = ScheduleWeekSync(f.appInfo, weekStore, games, games.database, f.scope)
        runBlocking {
            // game.value is set by the load in game(id). The copy carrying the NFL league id
            // replaces the stored game.
            games.storeGames(listOf(shared.game.value!!.copy(leagueId = AppLeague.NFL.id)))
            // Reloads so the shared view model holds the NFL copy rather than the first load.
            shared.loadGame()
            weekStore.storeWeeks(setOf(Week(1, GameType.Regular, "Week 1")), AppLeague.NFL.id)
            // Runs last, after both the game and the week are stored.
            weeks.refresh()
        }
        val injuries = InjuryViewModel(
            shared, ScheduleRepository(games, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), weeks),
            InjuryRepository(InjuryNetworkService(f.api)), f.notifier, f.appConfig, f.appInfo, f.monitor, Dispatchers.Unconfined,
        )
        show { InjuriesPage(injuries, onPlayerTap = {}) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Drew Harlan QB #9").fetchSemanticsNodes().isNotEmpty() }
        // The status, the practice note and the injury share one node, joined by bullet
        // characters.
        rule.onNodeWithText("Questionable \u2022 Limited practice \u2022 Ankle").assertExists()
    }

    @Test
    fun theRecapTabShowsTheFinishedGamesStory() {
        val recap = RecapViewModel(game(1001), f.appConfig, logos(), f.teams, f.appInfo, Dispatchers.Unconfined)
        show { RecapPage(recap, onPlayerTap = {}) }
        // The headline shows that the recap loaded; the stat line then checks one player's passing
        // totals.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Harbors hold off the Miners").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("22/30, 240 yards, 2 TD").assertExists()
    }
}
