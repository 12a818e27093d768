/*
 * Robolectric tests, on SDK 35, of ScheduleViewModel and the schedule screen drawn from it. The
 * fields build the repositories over the fixture's database and api. seed() stores the teams, one
 * league and its two weeks. viewModel() wires a ScheduleViewModel over those repositories with
 * Dispatchers.IO, so its loads finish off the test thread, and the tests poll scheduleState while
 * idling the main looper. Filters are saved through ScheduleFilterRepository before or after the
 * view model is built, and the view model follows the store. showScreen hands the view model to
 * the screen through a ViewModelStoreOwner, and the last test draws the loading placeholder on its
 * own.
 */
package app.schedule2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import ads2.AdInventory
import analytics.events.ScheduleRepository
import app.data.AdConfigHolder
import app.data.DivisionRepository
import app.data.GameRepository
import app.data.ScheduleWeekSync
import app.data.StandingsRepository
import app.data.StatsStateHolder
import app.data.WeekRepository
import app.database2.AlarmTable
import app.database2.ConferenceTable
import app.database2.DivisionTable
import app.prefs.AppPreferences
import app.schedule.items.ThemeState
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamLogoResolver
import app.settings2.TipStateRepository
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.scores.schedule.stats.football.nfl.R
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.settings3.StandFixture
import app.theme.ThemeProvider
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import java.time.LocalDate

/** The schedule, the app's first screen: the view model as SwitchingProvider builds it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScheduleViewModelTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Created first, because every field after it is built from the fixture.
     */
    private val f = StandFixture()
    private val leagues = LeagueSource(f.helper)
    private val weeks = WeekRepository(f.holder, f.serializer)
    private val games = GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), f.scope)), f.api)
    private val stats = StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope)
    /**
     * The sync shares weeks and games with the fields above, so it sees what seed() stores.
     */
    private val sync = ScheduleWeekSync(f.appInfo, weeks, games, games.database, f.scope)
    /**
     * Tests save filters through this repository and later read them back through a new one, both
     * over the fixture's database helper.
     */
    private val filters = ScheduleFilterRepository(f.helper)

    @After
    fun tearDown() = f.close()

    private fun viewModel(): ScheduleViewModel {
        // Each view model gets a new favourites repository, shared by AdInventory and the view
        // model.
        val teamFavorites = TeamFavoritesRepository(AppPreferences(f.context, f.serializer), f.appInfo)
        // Dispatchers.IO runs the view model's work on background threads, so its state changes
        // can only be seen by polling.
        return ScheduleViewModel(
            f.monitor, f.appInfo, AdInventory(f.context, teamFavorites), f.appConfig, teamFavorites, f.formatter,
            ScheduleRepository(games, stats, sync), f.teams, f.favorites,
            AlarmRepository(AlarmTable(f.helper), games.database, f.scope),
            DivisionRepository(DivisionTable(f.helper, StandingsRepository(f.holder, f.api, f.serializer))),
            ConferenceRepository(ConferenceTable(f.helper)), filters, f.notifier, f.tracker,
            TeamLogoResolver(f.context, stats, f.appConfig, f.scope), leagues,
            TipStateRepository(f.context, f.serializer, f.holder, f.appConfig), AdConfigHolder(f.holder, f.serializer),
            games, Dispatchers.IO,
        )
    }

    /**
     * Polls for up to 20 seconds. It returns the Game rows once the calendar's selected index
     * equals weekIndex and the list is not empty; otherwise it fails with the last state. The
     * index check keeps rows that are listed while another week is selected from being returned as
     * this week's.
     */
    private fun ScheduleViewModel.awaitGames(weekIndex: Int): List<Game> {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            // Runs the tasks posted to the main looper, which Robolectric holds until idled, so
            // main-thread updates reach the state.
            shadowOf(Looper.getMainLooper()).idle()
            val screen = scheduleState.value
            // Keeps only the Game rows of the list.
            if (screen.calendarState?.selectedIndex == weekIndex && screen.items.isNotEmpty()) return screen.items.filterIsInstance<Game>()
            Thread.sleep(20)
        }
        throw AssertionError("no games of week $weekIndex: ${scheduleState.value}")
    }

    /** The teams, the league and its two weeks, as the app update stores them; the games come from the stand-in. */
    private fun seed() = runBlocking {
        f.storeTeams()
        // The same day is used for all four of the league's dates.
        val day = LocalDate.of(2026, 8, 1)
        // League id 3 is also the id the weeks are stored under.
        leagues.saveLeagues(listOf(League(3, "NFL", "NFL", "2026", Sport.Football, day, day, day, day)))
        // The two weeks appear in the calendar with the keys reg_1 and reg_2.
        weeks.storeWeeks(setOf(Week(1, GameType.Regular, "Week 1"), Week(2, GameType.Regular, "Week 2")), 3)
    }

    @Test
    fun weekOfGamesFromTheBackendWithScoresFavouritesFirst() {
        seed()
        // Stored as the app stores it: the provider's collector follows the store (a set field would be overwritten).
        runBlocking { f.settings.fetchItemIds(setOf(4)) }
        // Waits up to five seconds for the favourites provider to hold team 4, so the view model
        // built next sees it.
        val until = System.currentTimeMillis() + 5_000
        while (f.favorites.favoriteIds != setOf(4) && System.currentTimeMillis() < until) Thread.sleep(10)
        val vm = viewModel()

        // Today is after the season's last game: the last week opens, and the calendar bar holds both weeks.
        assertEquals(listOf(1004, 1003), vm.awaitGames(1).map { it.gameId })
        // Both stored weeks are in the calendar, in order.
        assertEquals(listOf("reg_1", "reg_2"), vm.scheduleState.value.calendarState!!.items.map { it.key })

        // Selects index 0, the first week. awaitGames(0) then waits until the selected index is 0
        // and rows are listed.
        vm.onDateSelected(0)
        val week1 = vm.awaitGames(0)
        // Team 4 plays game 1002: it comes first; finished games carry their scores.
        assertEquals(listOf(1002, 1001), week1.map { it.gameId })
        // Game 1001 is finished, so it carries a score.
        val opener = week1.single { it.gameId == 1001 }
        // The home team has 24 and the away team 17.
        assertEquals(listOf(24, 17), listOf(opener.homeTeam.score, opener.awayTeam.score))
        // The first game has team 4, the favourite, on one side.
        assertEquals(true, week1.first().awayTeam.isFavorite || week1.first().homeTeam.isFavorite)
    }

    @Test
    fun filtersKeepTheirTeamsGamesAndAnEmptyListOffersToClearThem() {
        seed()
        // Only team 3's games pass: of the last week's games 1004 and 1003, that leaves 1003.
        runBlocking { filters.saveFilters(ScheduleFilters.Empty.copy(teams = setOf(3))) }
        val vm = viewModel()
        assertEquals(listOf(1003), vm.awaitGames(1).map { it.gameId })

        // No game has team 99. These filters are saved after the view model exists, so the view
        // model has to pick up the stored change.
        runBlocking { filters.saveFilters(ScheduleFilters.Empty.copy(teams = setOf(99))) }
        // Polls for up to 20 seconds, idling the main looper each pass, until the list is empty.
        val until = System.currentTimeMillis() + 20_000
        while (vm.scheduleState.value.items.isNotEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val empty = vm.scheduleState.value
        // The empty state holds a string resource id, here the no-games text.
        assertEquals(R.string.no_games_scheduled, empty.emptyState)
        // When the filters hide every game, the link to clear them is offered.
        assertEquals(true, empty.showClearFilterLink)
    }

    /** The compiled screen takes its view model from the LocalViewModelStoreOwner (as from a back stack entry). */
    private fun showScreen(vm: ScheduleViewModel, onGameTap: (Any) -> Unit) {
        // With this owner's store and factory, any view model lookup inside the content returns
        // vm.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            // Returns vm whatever class is asked for.
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
            }
        }
        // Content is set once per test.
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                // The screen is called with the current composer and 0 as its last two arguments.
                // Of the four callbacks, only onGameTap is used.
                showScheduleScreen(vm, {}, {}, onGameTap, {}, currentComposer, 0)
            }
        }
    }

    @Test
    fun screenListsTheWeeksGamesAndATapOpensTheGame() {
        seed()
        val vm = viewModel()
        // The games are loaded before the screen is drawn, so the first game's team names can be
        // awaited.
        val game = vm.awaitGames(1).first()
        var opened: Any? = null
        showScreen(vm) { opened = it }
        val away = game.awayTeam.teamName.displayName(false)
        // Allows ten seconds for the away team's name to be drawn.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(away).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(game.homeTeam.teamName.displayName(false))[0].assertExists()
        rule.onAllNodesWithText(away)[0].performClick()
        // The tap passes the game id as a Long.
        assertEquals(game.gameId.toLong(), opened)
    }

    @Test
    fun screenOffersToClearFiltersThatHideEveryGameAndTheLinkBringsTheGamesBack() {
        seed()
        // Saved before the view model exists, so its first load already hides every game.
        runBlocking { filters.saveFilters(ScheduleFilters.Empty.copy(teams = setOf(99))) }
        val vm = viewModel()
        // Composed once loaded, as above: the loading placeholder reads the app theme, which this test leaves out.
        rule.waitUntil(10_000) { !vm.uiStateFlow.value.showLoadingState }
        showScreen(vm) {}
        // The Clear Filters link appears together with the empty text.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Clear Filters").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("No games scheduled")[0].assertExists()

        // The tap clears the stored filters; awaitGames(1) then waits for the last week's games to
        // come back.
        rule.onAllNodesWithText("Clear Filters")[0].performClick()
        val away = vm.awaitGames(1).first().awayTeam.teamName.displayName(false)
        rule.waitUntil(10_000) { rule.onAllNodesWithText(away).fetchSemanticsNodes().isNotEmpty() }
        // A new repository reads the filters back from the database, which shows the tap stored
        // empty filters.
        assertEquals(ScheduleFilters.Empty, ScheduleFilterRepository(f.helper).currentFilters())
    }

    @Test
    fun loadingPlaceholderShowsTheSpinnerAfterItsDelay() {
        // Draws only the loading placeholder, inside the app theme.
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                showLoadingOrError(0, currentComposer)
            }
        }
        // ProgressBarRangeInfo is set on progress indicator nodes, so matching that key finds the
        // spinner by its semantics.
        val spinner = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        // The spinner is expected within five seconds, after the placeholder's delay.
        rule.waitUntil(5_000) { rule.onAllNodes(spinner).fetchSemanticsNodes().isNotEmpty() }
    }
}
