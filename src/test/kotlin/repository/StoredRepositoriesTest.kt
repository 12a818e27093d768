/*
 * Each test saves through one repository over the Robolectric database and reads back through a
 * fresh one, so only what reached the tables counts. The tests cover teams and their current week,
 * a team alarm, an alarm change the backend did not take, divisions, and schedule filters. Games
 * are stored with a GameDao that serialises through Moshi. A helper is opened for each test
 * instance and closed after the test.
 */
package repository

import androidx.test.core.app.ApplicationProvider
import app.database.SportsDatabaseHelper
import app.database2.AlarmTable
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.app.App
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.save
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.team.Team
import com.squareup.moshi.Moshi
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories that keep their data in the app's database: what one stores, a new one reads back. */
@RunWith(RobolectricTestRunner::class)
class StoredRepositoriesTest {
    private val helper = SportsDatabaseHelper(ApplicationProvider.getApplicationContext(), null, null, 28, 1)

    @Suppress("OPT_IN_USAGE")
    private val gameDao = GameDao(helper, JsonSerializer(Moshi.Builder().build(), GlobalScope))

    @After
    fun tearDown() = helper.close()

    /**
     * All games are in league 1 with no content; only the ids, teams, start and week vary.
     */
    private fun game(id: Int, home: Int, away: Int, start: Instant, week: Int) =
        Game(id = id, leagueId = 1, homeId = home, awayId = away, start = start, weekNumber = week, availableContent = null)

    @Test
    fun teamsAreSavedAndTheirCurrentWeekIsTheWeekOfTheNextGame() = runBlocking {
        val nfl = Team(id = 1, leagueId = 1, name = "Bears", location = "Chicago", shortName = "CHI")
        val temporary = Team(id = 2, leagueId = 1, name = "TBD", location = "", shortName = "TBD", temporary = 1)
        TeamRepository(helper).saveTeams(listOf(nfl, temporary))

        val teams = TeamRepository(helper)
        assertEquals("Chicago", teams.findTeam(1)?.location)
        assertEquals(temporary, teams.findTeam(2))
        // temporary teams are left out of the lists
        assertEquals(listOf(nfl), teams.getTeams(App.entries.first { nfl.appLeague in it.leagues }))

        // Truncated to whole seconds, so the expected last start can equal the value read back.
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // Team 1 plays a week-1 game a week ago and a week-2 game tomorrow; game 3, two days out,
        // is also in week 2 but without team 1.
        gameDao.save(listOf(game(1, 1, 3, now.minus(7, ChronoUnit.DAYS), 1), game(2, 4, 1, now.plus(1, ChronoUnit.DAYS), 2), game(3, 5, 6, now.plus(2, ChronoUnit.DAYS), 2)))
        val week = teams.currentWeek(nfl)!!
        assertEquals("reg_2", week.weekId)
        // The week's last start is game 3's, so the week spans every game of week 2, not only team
        // 1's games.
        assertEquals(now.plus(2, ChronoUnit.DAYS), week.lastGameStart)
    }

    @Test
    fun teamAlarmCoversItsGamesUntilRemoved() = runBlocking {
        val alarms = AlarmRepository(AlarmTable(helper), gameDao, GlobalScope)
        // The alarm is saved under team 4, which is the home team of the game below.
        alarms.save(AlarmKey.TeamAlarm(4), Alarm(gameStart = 15, score = true))
        val game = game(2, 4, 1, Instant.now(), 2)

        val reread = AlarmRepository(AlarmTable(helper), gameDao, GlobalScope)
        assertEquals(Alarm(gameStart = 15, score = true), reread.getAlarm(AlarmKey.TeamAlarm(4)))
        // The game has team 4 at home, so the team alarm covers it.
        assertTrue(reread.hasAlarm(game))
        // Saving null removes the alarm, as the next reads show.
        reread.save(AlarmKey.TeamAlarm(4), null)
        assertFalse(reread.hasAlarm(game))
        // A third repository confirms that the removal reached the table.
        assertNull(AlarmRepository(AlarmTable(helper), gameDao, GlobalScope).getAlarm(AlarmKey.TeamAlarm(4)))
    }

    @Test
    fun aChangeTheBackendDidNotTakeIsKeptAndSaidSo() = runBlocking {
        var asked = 0
        val store = androidx.datastore.preferences.core.PreferenceDataStoreFactory.create {
            java.io.File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "push-test.preferences_pb")
        }
        val tokens = app.data.PushTokenRepository(store, object : com.selterex.domain.model.push.PushTokenProvider {
            // This provider never gives a token; asked counts how often one is requested.
            override suspend fun fetchPushToken(): String? = null.also { asked++ }
        })
        // The API points at a local address where no backend answers.
        val service = com.selterex.network.service.PushNotificationNetworkService(
            com.selterex.network.NetworkClient.networkApi("http://127.0.0.1:9/"), JsonSerializer(Moshi.Builder().build(), GlobalScope),
        )
        val logIds = object : analytics.events.LogIdProvider { override suspend fun getOrCreateSessionId() = "log-1" }
        val alarms = AlarmRepository(AlarmTable(helper), gameDao, GlobalScope, AlarmSubscriptions(service, tokens, logIds, 3))
        suspend fun update(): Boolean {
            // UNDISPATCHED starts collecting at once in this coroutine, so the collector is
            // already waiting when updateAlarm runs and the message it emits is not missed.
            val message = async(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { alarms.alarmMessages.first() }
            alarms.updateAlarm(false, AlarmKey.TeamAlarm(4), Alarm(score = true), AlarmMessage(AlarmMessage.Type.Update, 4, null))
            // The message's success flag becomes the result of the update.
            return message.await().success
        }

        // No push token yet: one is asked for, nothing is sent; then a token but no backend answering.
        assertFalse(update())
        // The missing token was asked for exactly once.
        assertEquals(1, asked)
        tokens.updateToken("device-1")
        assertFalse(update())
        // The change was not sent, but the alarm stays saved locally.
        assertEquals(Alarm(score = true), alarms.getAlarm(AlarmKey.TeamAlarm(4)))
    }

    @Test
    fun divisionsAreSavedAndListedForTheAppsLeagues() = runBlocking {
        // The standings repository is needed only to build the DivisionTable; its API has no
        // backend behind it.
        val standings = app.data.StandingsRepository(app.store.MultiRoleHolder(helper), com.selterex.network.NetworkClient.networkApi("http://127.0.0.1:9/"), app.serialization.Serializer())
        val table = app.database2.DivisionTable(helper, standings)
        val ownApp = App.entries.first()
        val own = com.selterex.domain.model.league.Division(id = 7, name = "North", shortName = "N", leagueId = ownApp.leagues.first().id, conferenceId = 2)
        // other takes the first league of a different app, so it must not appear among ownApp's
        // divisions.
        val other = own.copy(id = 8, leagueId = App.entries.first { it.leagues.first() != ownApp.leagues.first() }.leagues.first().id)
        app.data.DivisionRepository(table).saveDivisions(listOf(own, other))

        val divisions = app.data.DivisionRepository(table)
        assertEquals(own, divisions.findDivision(7))
        assertEquals(listOf(own), divisions.getDivisions(ownApp))
    }

    @Test
    fun savedFiltersAreReadBackAndUnreadableOnesAreNoFilters() = runBlocking {
        val filters = ScheduleFilters.Empty.copy(teams = setOf(1, 4), teamFavorites = true)
        ScheduleFilterRepository(helper).saveFilters(filters)
        assertEquals(filters, ScheduleFilterRepository(helper).currentFilters())

        // The stored row is overwritten with an unterminated JSON object.
        helper.writableDatabase.execSQL("UPDATE settings SET json = ? WHERE class = ?", arrayOf("{", "schedule-filters"))
        // Unreadable JSON gives Empty filters rather than an exception.
        assertEquals(ScheduleFilters.Empty, ScheduleFilterRepository(helper).currentFilters())
    }
}
