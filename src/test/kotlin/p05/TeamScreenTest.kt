package p05

import analytics.events.ScheduleRepository
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.data.DivisionRepository
import app.data.GameRepository
import app.data.ScheduleWeekSync
import app.data.StandingsRepository
import app.data.StatsStateHolder
import app.data.WeekRepository
import app.database2.AlarmTable
import app.database2.ConferenceTable
import app.database2.DivisionTable
import app.schedule.items.ThemeState
import app.scores.team.TeamScreen
import app.scores.team.TeamViewModel
import app.settings2.TeamLogoMatcher
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import app.teamschedule.TeamScheduleViewModel
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamTab
import com.squareup.moshi.Moshi
import inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p06.StandFixture
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.LeagueSource
import repository.RosterRepository
import topbar.TopBarState
import java.time.LocalDate
import app.theme.ThemeProvider as Theme

/** The team screen (Route.Screen.Team) on its view models (#40, #37 as SwitchingProvider builds them) and the stand-in's games. */
@RunWith(RobolectricTestRunner::class)
class TeamScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun theTeamScreenHandsOnTheTeamsHeaderAndShowsItsScheduleTab() {
        val dao = GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), f.scope))
        val games = GameRepository(dao, f.api)
        val stats = StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope)
        runBlocking {
            f.teams.saveTeams(listOf(Team(id = 1, leagueId = 3, name = "Bears", location = "Chicago", shortName = "CHI"),
                Team(id = 2, leagueId = 3, name = "Lions", location = "Detroit", shortName = "DET"),
                Team(id = 4, leagueId = 3, name = "Seahawks", location = "Seattle", shortName = "SEA")))
            val day = LocalDate.of(2026, 8, 1)
            LeagueSource(f.helper).saveLeagues(listOf(League(3, "NFL", "NFL", "2026", Sport.Football, day, day, day, day)))
            games.loadLeagues()
        }
        val route = SavedStateHandle(mapOf("id" to 1, "tab" to TeamTab.Schedule))
        val alarms = AlarmRepository(AlarmTable(f.helper), dao, f.scope)
        val team = TeamViewModel(
            route, f.appInfo, ThemeProvider(f.appConfig, f.formatter, f.teams, f.scope), alarms, f.formatter, f.appConfig,
            f.favorites, f.teams, DivisionRepository(DivisionTable(f.helper, StandingsRepository(f.holder, f.api, f.serializer))),
            ConferenceRepository(ConferenceTable(f.helper)), TeamLogoMatcher(f.context, stats, f.appConfig, f.scope),
            f.tracker, Provider { RosterRepository(f.api) }, Dispatchers.Unconfined,
        )
        val schedule = TeamScheduleViewModel(
            route, f.monitor, f.appInfo, ScheduleRepository(games, stats, ScheduleWeekSync(f.appInfo, WeekRepository(f.holder, f.serializer), games, dao, f.scope)),
            f.appConfig, f.teams, alarms, f.formatter, f.favorites, TeamLogoResolver(f.context, stats, f.appConfig, f.scope), games, Dispatchers.Unconfined,
        )
        val topBars = mutableListOf<TopBarState>()
        val alarmTaps = mutableListOf<AlarmKey>()
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides ScreenOwner(team, schedule)) {
                Theme.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                    TeamScreen(team, { topBars += it }, {}, {}, { alarmTaps += it }, {})
                }
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Seahawks", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Schedule").assertExists()
        rule.onNodeWithText("Lions", substring = true).assertExists()
        assertEquals("Chicago Bears", topBars.last().teamName?.displayName(false))
        // the bell of the game to come opens that game's notifications
        rule.onNodeWithContentDescription("Notification settings").performClick()
        assertEquals(listOf(AlarmKey.GameAlarm(1004)), alarmTaps)
    }
}
