/*
 * Robolectric tests, on SDK 35, of the team list, the theme picker's list and the schedule filter
 * view models, plus the filter sheet drawn from its view model. Each test stores teams and
 * settings through the fixture, builds a view model directly on the fixture's repositories and
 * reads its list. follow() stores the followed teams and waits for the favourites provider to
 * catch up before any view model is built. awaitMain() idles the main looper until a list has
 * loaded. The filter test then taps a team in the sheet and checks that the selected marks match
 * the selected rows.
 */
package app.settings3

import android.os.Looper
import app.data.DivisionRepository
import app.data.StandingsRepository
import app.database2.ConferenceTable
import app.database2.DivisionTable
import app.schedule.filter.Header
import app.schedule.filter.ScheduleFilterViewModel
import app.schedule.filter.TeamRow
import app.schedule.filter2.TeamListViewModel
import app.prefs.AppPreferences
import app.settings2.TeamFavoritesRepository
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.theme.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.schedule.filter.FilterSheet
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ConferenceRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import java.time.LocalDate

/** The team list, the theme picker's team list and the schedule filter sheet, built as SwitchingProvider builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsListsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    /** Runs the main looper until the view model's loads (which read the settings store on its own thread) are in. */
    private fun awaitMain(done: () -> Boolean) {
        // 200 passes of 25 ms give about five seconds. It returns without failing if the condition
        // never holds, leaving the asserts that follow to report it.
        repeat(200) {
            // Runs the main looper's queued tasks so the view model's state updates land.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Stores the followed teams as the app does; the provider's collector follows the store (a set field would be overwritten). */
    private fun follow(ids: Set<Int>) {
        runBlocking { f.settings.fetchItemIds(ids) }
        val until = System.currentTimeMillis() + 5_000
        // Polls for up to five seconds until the provider holds exactly the given set.
        while (f.favorites.favoriteIds != ids && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @Test
    fun `team list puts the favourites first, then the teams by nickname`() {
        runBlocking { f.storeTeams() }
        // Team 3 is followed before the view model reads the favourites.
        follow(setOf(3))
        val vm = TeamListViewModel(f.tracker, f.teams, f.favorites, f.appConfig, f.logos, Dispatchers.Unconfined)
        // Waits until the list's items are loaded.
        awaitMain { vm.teamsFlow.value.items.isNotEmpty() }
        val rows = vm.teamsFlow.value.items
        // Team 3, the favourite, comes first; teams 1, 2 and 4 follow in nickname order.
        assertEquals(listOf("team-3", "team-1", "team-2", "team-4"), rows.map { it.key })
        // Only the followed team's row is marked as a favourite.
        assertEquals(listOf(true, false, false, false), rows.map { it.favorite })
        // displayName(false) gives the location and the nickname here.
        assertEquals("Los Angeles Rams", rows[0].teamName.displayName(false))
    }

    @Test
    fun `theme picker lists the favourite teams, then every colour with the current theme selected, then the other teams`() {
        runBlocking { f.storeTeams() }
        // Followed in the order 2, 1, yet listed as team-1 then team-2, so the favourites are not
        // listed in the order they were followed.
        follow(setOf(2, 1))
        val vm = FavoriteTeamsViewModel(f.favorites, f.teams, f.appInfo, f.appConfig, f.logos, f.formatter, f.tracker)
        // Read right after construction, without any wait.
        val items = vm.teams.value
        assertEquals(listOf("team-1", "team-2"), items.take(2).map { it.id })
        // Named by nickname alone until the long team names setting is read as on.
        assertEquals("Bears", items[0].label)
        // The colour rows follow the two favourites, one row per ThemeColorOption entry, in entry
        // order.
        val colours = items.drop(2).take(ThemeColorOption.entries.size)
        assertEquals(ThemeColorOption.entries.toList(), colours.map { it.option })
        // Teams 3 and 4 come after the colours.
        assertEquals(listOf("team-3", "team-4"), items.drop(2 + colours.size).map { it.id })
        // The default theme is the dark Superfan colour: only its row is selected.
        assertEquals(listOf("color-SuperfanSportsDark"), items.filter { it.selected }.map { it.id })
        assertEquals("Superfan Sports Dark", colours[0].label)

        // A team theme selects that team's row and no colour.
        f.appConfig.theme = Theme.Team(2)
        val teamTheme = FavoriteTeamsViewModel(f.favorites, f.teams, f.appInfo, f.appConfig, f.logos, f.formatter, f.tracker)
        // The team 2 row is the only one selected.
        assertEquals(listOf("team-2"), teamTheme.teams.value.filter { it.selected }.map { it.id })
    }

    @Test
    fun `schedule filter sheet lists the app's teams, then its divisions under a header, with the stored selection`() {
        // Repositories on Dispatchers.Unconfined run their work on the calling thread.
        val filters = ScheduleFilterRepository(f.helper, Dispatchers.Unconfined)
        val leagues = LeagueSource(f.helper, Dispatchers.Unconfined)
        val divisionTable = DivisionTable(f.helper, StandingsRepository(f.holder, f.api, f.serializer))
        val divisions = DivisionRepository(divisionTable)
        runBlocking {
            val day = LocalDate.of(2025, 9, 1)
            // League 3 is the league both teams and the division belong to.
            leagues.saveLeagues(listOf(League(3, "NFL", "NFL", "2025", Sport.Football, day, day, day, day)))
            f.teams.saveTeams(listOf(
                Team(id = 1, leagueId = 3, name = "Bears", location = "Chicago", shortName = "CHI", divisionId = 7),
                Team(id = 2, leagueId = 3, name = "Lions", location = "Detroit", shortName = "DET", divisionId = 7),
            ))
            // Both teams are in division 7.
            divisions.saveDivisions(listOf(Division(7, "NFC North", "North", 3, 1)))
            // Team 2 is stored as the filter's only team.
            filters.saveFilters(ScheduleFilters.Empty.copy(teams = setOf(2)))
        }
        val vm = ScheduleFilterViewModel(
            f.appInfo, f.favorites, f.formatter, filters, f.appConfig, f.logos, leagues, f.tracker,
            ConferenceRepository(ConferenceTable(f.helper)), divisions, f.teams,
            TeamFavoritesRepository(AppPreferences(f.context, f.serializer), f.appInfo), Dispatchers.Unconfined, f.scope,
        )
        awaitMain { vm.filterFlow.value.items.isNotEmpty() }
        val items = vm.filterFlow.value.items
        // each team and division is listed once
        assertEquals(listOf("team-1", "team-2", "div-7"), items.mapNotNull { (it as? TeamRow)?.key ?: (it as? app.schedule.filter.Row)?.key })
        val lions = items.filterIsInstance<TeamRow>().first { it.key == "team-2" }
        assertTrue(lions.selected)
        assertEquals("Detroit Lions", lions.teamName.displayName(false))
        assertFalse(items.filterIsInstance<TeamRow>().first { it.key == "team-1" }.selected)
        // The header sits directly before the division's row.
        val header = items.indexOfFirst { it is Header }
        assertEquals("Divisions", (items[header] as Header).label)
        assertEquals("div-7", (items[header + 1] as app.schedule.filter.Row).key)

        // The sheet: a tapped team is added to the filters, its rows redrawn selected.
        rule.setContent { Column { FilterSheet(vm) {} } }
        // The first node named Chicago Bears is team 1's row.
        rule.onAllNodesWithText("Chicago Bears")[0].performClick()
        // Waits until the view model marks team 1 as selected; waitForIdle then lets the sheet
        // redraw.
        rule.waitUntil(5_000) { vm.filterFlow.value.items.filterIsInstance<TeamRow>().first { it.key == "team-1" }.selected }
        rule.waitForIdle()
        // Counts the selected rows of both kinds; after the tap, teams 1 and 2 are both selected.
        val selected = vm.filterFlow.value.items.count { (it as? TeamRow)?.selected ?: (it as? app.schedule.filter.Row)?.selected ?: false }
        // One "selected" mark must be drawn for each selected row.
        rule.onAllNodesWithContentDescription("selected").assertCountEquals(selected)
    }
}
