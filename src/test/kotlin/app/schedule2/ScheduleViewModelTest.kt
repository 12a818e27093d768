package app.schedule2

import android.os.Looper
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
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamLogoResolver
import app.settings2.TipStateRepository
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.league.Week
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
import p06.StandFixture
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import java.time.LocalDate

/** The schedule, the app's first screen: the view model as SwitchingProvider builds it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScheduleViewModelTest {
    private val f = StandFixture()
    private val leagues = LeagueSource(f.helper)
    private val weeks = WeekRepository(f.holder, f.serializer)
    private val games = GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), f.scope)), f.api)
    private val stats = StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope)
    private val sync = ScheduleWeekSync(f.appInfo, weeks, games, games.database, f.scope)

    @After
    fun tearDown() = f.close()

    private fun viewModel(): ScheduleViewModel {
        val teamFavorites = TeamFavoritesRepository(AppPreferences(f.context, f.serializer), f.appInfo)
        return ScheduleViewModel(
            f.monitor, f.appInfo, AdInventory(f.context, teamFavorites), f.appConfig, teamFavorites, f.formatter,
            ScheduleRepository(games, stats, sync), f.teams, f.favorites,
            AlarmRepository(AlarmTable(f.helper), games.database, f.scope),
            DivisionRepository(DivisionTable(f.helper, StandingsRepository(f.holder, f.api, f.serializer))),
            ConferenceRepository(ConferenceTable(f.helper)), ScheduleFilterRepository(f.helper), f.notifier, f.tracker,
            TeamLogoResolver(f.context, stats, f.appConfig, f.scope), leagues,
            TipStateRepository(f.context, f.serializer, f.holder, f.appConfig), AdConfigHolder(f.holder, f.serializer),
            games, Dispatchers.IO,
        )
    }

    private fun ScheduleViewModel.awaitGames(weekName: String): List<Game> {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val screen = scheduleState.value
            if (currentWeek?.name == weekName && screen.items.isNotEmpty()) return screen.items.filterIsInstance<Game>()
            Thread.sleep(20)
        }
        throw AssertionError("no games of $weekName: ${scheduleState.value}")
    }

    @Test
    fun weekOfGamesFromTheBackendWithScoresFavouritesFirst() {
        runBlocking {
            f.storeTeams()
            val day = LocalDate.of(2026, 8, 1)
            leagues.saveLeagues(listOf(League(3, "NFL", "NFL", "2026", Sport.Football, day, day, day, day)))
            weeks.storeWeeks(setOf(Week(1, GameType.Regular, "Week 1"), Week(2, GameType.Regular, "Week 2")), 3)
        }
        f.favorites.favoriteIds = setOf(4)
        val vm = viewModel()

        // Today is after the season's last game: the last week opens, and the calendar bar holds both weeks.
        assertEquals(listOf(1004, 1003), vm.awaitGames("Week 2").map { it.gameId })
        assertEquals(listOf("reg_1", "reg_2"), vm.scheduleState.value.calendarState!!.items.map { it.key })

        vm.onDateSelected(0)
        val week1 = vm.awaitGames("Week 1")
        // Team 4 plays game 1002: it comes first; finished games carry their scores.
        assertEquals(listOf(1002, 1001), week1.map { it.gameId })
        val opener = week1.single { it.gameId == 1001 }
        assertEquals(listOf(24, 17), listOf(opener.homeTeam.score, opener.awayTeam.score))
        assertEquals(true, week1.first().awayTeam.isFavorite || week1.first().homeTeam.isFavorite)
    }
}
