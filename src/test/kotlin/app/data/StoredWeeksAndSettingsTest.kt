/*
 * Covers data kept between runs outside the game tables, each test on a fresh SportsDatabaseHelper
 * and one IO scope. The week tests store weeks through WeekRepository and games through
 * GameRepository, then read the joined schedule weeks back through ScheduleWeekSync. The settings
 * test round-trips the log session and its stopped time through SettingsStore. The push token test
 * drives PushTokenRepository with a provider whose answer the test changes between calls.
 */
package app.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.database.SportsDatabaseHelper
import app.prefs.SettingsStore
import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.config.SessionId
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.push.PushTokenProvider
import com.selterex.network.NetworkClient
import com.squareup.moshi.Moshi
import java.io.File
import java.nio.file.Files
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the app keeps between runs outside the game tables: weeks, the log session, the push token. */
@RunWith(RobolectricTestRunner::class)
class StoredWeeksAndSettingsTest {
    private val helper = SportsDatabaseHelper(ApplicationProvider.getApplicationContext(), null, null, 28, 1)
    /**
     * SupervisorJob keeps one failing child from cancelling the rest; this scope backs the sync
     * and the push DataStore.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        // Cancelling and joining first lets the scope's coroutines finish before the helper they
        // may still use is closed.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        helper.close()
    }

    @Test
    fun scheduleWeeksJoinTheStoredWeeksWithTheirGamesStartTimes() = runBlocking {
        @Suppress("OPT_IN_USAGE")
        val dao = GameDao(helper, JsonSerializer(Moshi.Builder().build(), GlobalScope))
        val weeks = WeekRepository(MultiRoleHolder(helper), Serializer())
        weeks.storeWeeks(setOf(Week(1, GameType.Regular, "Week 1"), Week(2, GameType.Regular, "Week 2")), 1)
        val first = Instant.parse("2026-09-10T20:20:00Z")
        val last = Instant.parse("2026-09-14T00:15:00Z")
        // The network API points at a port with no listener, so only stored data reaches the sync.
        val games = GameRepository(dao, NetworkClient.networkApi("http://127.0.0.1:9/"))
        // Games 1 and 2 get the first and last start times, and both are in week 1 of league 1.
        games.storeGames(listOf(first, last).mapIndexed { i, start -> Game(id = i + 1, leagueId = 1, start = start, weekNumber = 1, availableContent = null) })
        // The sync gets a second WeekRepository on the same helper, so it sees the weeks only
        // through the database.
        val sync = ScheduleWeekSync(app.settings2.DeviceAppInfo(ApplicationProvider.getApplicationContext()), WeekRepository(MultiRoleHolder(helper), Serializer()), games, dao, scope)

        // week 2 has no games, so it has no time range and is left out
        val scheduleWeeks = ScheduleWeekSync.loadScheduleWeeks(sync, 1)
        // Regular week 1 shows up as reg_1, and week 2 is absent.
        assertEquals(listOf("reg_1"), scheduleWeeks.map { it.weekId })
        // The range runs from the earliest start to the latest start among the week's games.
        assertEquals(first to last, scheduleWeeks.single().let { it.firstGameStart to it.lastGameStart })
    }

    @Test
    fun aWeekRefreshThatFindsNoWeeksKeepsTheLastKnownSchedule() = runBlocking {
        @Suppress("OPT_IN_USAGE")
        val dao = GameDao(helper, JsonSerializer(Moshi.Builder().build(), GlobalScope))
        val weeks = WeekRepository(MultiRoleHolder(helper), Serializer())
        val league = AppLeague.NFL
        weeks.storeWeeks(setOf(Week(1, GameType.Regular, "Week 1")), league.id)
        val games = GameRepository(dao, NetworkClient.networkApi("http://127.0.0.1:9/"))
        games.storeGames(listOf(Game(id = 1, leagueId = league.id, start = Instant.parse("2026-09-10T20:20:00Z"), weekNumber = 1, availableContent = null)))
        val sync = ScheduleWeekSync(app.settings2.DeviceAppInfo(ApplicationProvider.getApplicationContext()), weeks, games, dao, scope)
        // This first refresh loads week 1 and sets the schedule the second refresh must keep.
        sync.refresh()
        assertEquals(listOf("reg_1"), sync.getWeeksForLeague(league).map { it.weekId })

        // a load that finds no weeks (an older refresh, a failed fetch) leaves the weeks on screen
        weeks.storeWeeks(emptySet(), league.id)
        sync.refresh()
        assertEquals(listOf("reg_1"), sync.getWeeksForLeague(league).map { it.weekId })
    }

    @Test
    fun logSessionAndItsPauseTimeAreStoredUntilCleared() = runBlocking {
        // one store per file: the DataStore refuses a second one on the same file (the graph holds one)
        val store = SettingsStore(ApplicationProvider.getApplicationContext())
        // SessionId wraps the id, and getLogSessionId gives back the plain string.
        store.setLogSessionId(SessionId("s-1"))
        store.setLogSessionStopped(1234L)
        assertEquals("s-1", store.getLogSessionId())
        assertEquals(1234L, store.getLogSessionStoppedTime())
        // Passing null clears the stopped time rather than storing a value.
        store.setLogSessionStopped(null)
        assertNull(store.getLogSessionStoppedTime())
    }

    @Test
    fun pushTokenIsStoredWithItsTimeAndKeptWhenNoneCanBeFetched() = runBlocking {
        // The file sits in a fresh temporary directory, so no earlier run's token is read.
        val file = File(Files.createTempDirectory("push").toFile(), "push.preferences_pb")
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { file }
        // The provider returns whatever next holds at call time, so changing it alters later
        // fetches without rebuilding the repository.
        var next: String? = "token-1"
        val repository = PushTokenRepository(dataStore, object : PushTokenProvider {
            override suspend fun fetchPushToken(): String? = next
        })
        repository.registerToken()
        assertEquals("token-1", repository.currentToken()?.value)
        // first() suspends until tokenRetrieved emits, and after registering that value must not
        // be null.
        assertNotNull(repository.tokenRetrieved.first())

        // With no token to fetch, refreshToken keeps the stored token-1 instead of clearing it.
        next = null
        repository.refreshToken()
        assertEquals("token-1", repository.currentToken()?.value)
    }
}
