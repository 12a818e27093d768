/*
 * Builds the team schedule view model from the same kind of collaborator graph the app uses, over
 * StandFixture's database and API. It checks the list produced for a team shown as a calendar and
 * for a football team shown as rows. seed must run before scheduleOf: scheduleOf creates the view
 * model and never calls onResume, so loading starts on creation. scheduleOf then polls uiState
 * until items appear.
 */
package app.teamschedule

import android.os.Looper
import analytics.events.ScheduleRepository
import androidx.lifecycle.SavedStateHandle
import app.data.GameRepository
import app.data.ScheduleWeekSync
import app.data.StatsStateHolder
import app.data.WeekRepository
import app.database2.AlarmTable
import app.settings2.TeamLogoResolver
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.team.Team
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.settings3.StandFixture
import repository.AlarmRepository
import repository.LeagueSource
import theme.WinColor
import java.time.LocalDate

/** The team's schedule tab (SwitchingProvider case 37), built with the arguments it passes, on the stand-in's games. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TeamScheduleViewModelTest {
    private val f = StandFixture()
    /**
     * games, stats and weeks share the fixture's helper, holder and scope, so what seed stores is
     * what the view model reads.
     */
    private val games = GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), f.scope)), f.api)
    private val stats = StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope)
    private val weeks = WeekRepository(f.holder, f.serializer)

    @After
    fun tearDown() = f.close()

    /** The teams and the league as the app update stores them; the season's games from the stand-in. */
    private fun seed(storeTeams: suspend () -> Unit = { f.storeTeams() }) = runBlocking {
        storeTeams()
        val day = LocalDate.of(2026, 8, 1)
        // One league, id 3, with the sport set to Football and the same date in all four date
        // fields.
        LeagueSource(f.helper).saveLeagues(listOf(League(3, "NFL", "NFL", "2026", Sport.Football, day, day, day, day)))
        // loadLeagues must report true; otherwise the rest of the test would run without any
        // leagues.
        assertEquals(true, games.loadLeagues())
    }

    private fun scheduleOf(teamId: Int): TeamScheduleState {
        val viewModel = TeamScheduleViewModel(
            SavedStateHandle(mapOf("id" to teamId)), f.monitor, f.appInfo,
            ScheduleRepository(games, stats, ScheduleWeekSync(f.appInfo, weeks, games, games.database, f.scope)),
            f.appConfig, f.teams, AlarmRepository(AlarmTable(f.helper), games.database, f.scope), f.formatter, f.favorites,
            TeamLogoResolver(f.context, stats, f.appConfig, f.scope), games, Dispatchers.Unconfined,
        )
        // 250 rounds of idling plus 20 ms sleeps, about five seconds. Non-empty items means the
        // schedule has been built.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.uiState.value.items.isNotEmpty()) return viewModel.uiState.value
            Thread.sleep(20)
        }
        return viewModel.uiState.value
    }

    @Test
    fun basketballTeamGetsAMonthCalendarWithItsResultAndNextGame() {
        seed()
        val state = scheduleOf(1)
        // With the fixture's own teams, team 1 gets the calendar layout.
        assertEquals(true, state.showingCalendar)
        assertEquals(CalendarHeader("header-20260901", "September 2026"), state.items[1])
        // September 2026 spans five Sunday-to-Saturday rows, each followed by a divider
        assertEquals(5, state.items.filterIsInstance<CalendarWeek>().size)
        // Only days that hold a game are kept, in calendar order, so days[0] is the earlier game.
        val days = state.items.filterIsInstance<CalendarWeek>().flatMap { it.days }.filter { it.gameId != null }
        // a home win: the opponent's short name, the result and the team's score first, in the win colour
        assertEquals(CalendarDay(10, null, "DET", null, "Final", "24-17", WinColor, 1001), days[0])
        // an away game to come: "@" before the opponent, a start time and no result
        assertEquals(listOf(20, "@SEA", null, 1004), days[1].let { listOf(it.dayOfMonth, it.text, it.result, it.gameId) })
    }

    @Test
    fun footballTeamGetsGameRowsUnderItsSeasonHeader() {
        // Here only teams in league 3 are stored. That makes team 1 a football team, which gets
        // game rows instead of a calendar.
        seed {
            f.teams.saveTeams(listOf(Team(id = 1, leagueId = 3, name = "Bears", location = "Chicago", shortName = "CHI"),
                Team(id = 2, leagueId = 3, name = "Lions", shortName = "DET"), Team(id = 4, leagueId = 3, name = "Seahawks", shortName = "SEA")))
        }
        val state = scheduleOf(1)
        assertEquals(false, state.showingCalendar)
        val rows = state.items.filterIsInstance<Game2>()
        // Game 1001 at home and 1004 away: the same two games as in the calendar test, now shown
        // as rows.
        assertEquals(listOf(1001 to true, 1004 to false), rows.map { it.gameId to it.isHomeTeam })
        // Only the finished game counts as complete; the upcoming one does not.
        assertEquals(listOf(true, false), rows.map { it.isCompleteCancelledPostponedOrForfeit })
        // All the games fall under a single season header.
        assertEquals(1, state.items.filterIsInstance<Header2>().size)
        // the list opens two rows above the last finished game
        assertEquals(state.items.indexOf(rows[0]) - 2, state.scrollToIndex)
    }
}
