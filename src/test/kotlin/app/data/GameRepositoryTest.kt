/*
 * Exercises GameRepository against a BackendStub on a free port and a SportsDatabaseHelper closed
 * after each test. Each test builds the repository through repository(), which joins a GameDao on
 * that helper with the network API for the given base URL. The tests cover a fetched game being
 * stored and found by week, team and date, and the reload of a stored league with its schedule
 * fetch. They also cover failures, which must leave both the database and dataRevision untouched.
 */
package app.data

import androidx.test.core.app.ApplicationProvider
import app.database.SportsDatabaseHelper
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.network.NetworkClient
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class GameRepositoryTest {
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    private val helper = SportsDatabaseHelper(ApplicationProvider.getApplicationContext(), null, null, 28, 1)

    @After
    fun tearDown() {
        backend.stop()
        helper.close()
    }

    @Suppress("OPT_IN_USAGE")
    private fun repository(baseUrl: String) = GameRepository(
        GameDao(helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)),
        NetworkClient.networkApi(baseUrl),
    )

    @Test
    fun gameIsFetchedStoredAndFoundByWeekAndTeam() = runBlocking {
        val repository = repository(backend.baseUrl)
        val game = repository.fetchGameDetails(1001).getOrThrow()
        assertEquals(1001, game.id)
        // One stored fetch moves dataRevision from 0 to 1; the failure test expects it to stay at
        // 0.
        assertEquals(1, repository.dataRevision.value)

        // Comparing the score pair shows that the stored copy matches what was fetched.
        assertEquals(game.homeScore to game.awayScore, repository.loadGame(1001)!!.let { it.homeScore to it.awayScore })
        // The week is built from the game's own type, with its start as both ends of the range, so
        // exactly game 1001 should match.
        assertEquals(listOf(1001), repository.findWeekByDates(com.selterex.domain.model.schedule.ScheduleWeek(1, game.gameType, "", game.start, game.start)).map { it.id })
        assertEquals(1001, repository.findGame(game.awayId)?.id)
        // The start is converted in UTC, so the lookup day is the game's UTC calendar day.
        assertEquals(listOf(1001), repository.findGamesByDate(game.start.atZone(java.time.ZoneOffset.UTC).toLocalDate()).map { it.id })
    }

    @Test
    fun seasonScheduleOfTheStoredLeagueAndTheLiveGamesAreStored() = runBlocking {
        val repository = repository(backend.baseUrl)
        // no league stored yet: nothing to reload
        assertEquals(false, repository.loadLeagues())
        // A league row written straight into the league table gives loadLeagues something to
        // reload.
        helper.writableDatabase.execSQL(
            "INSERT INTO league VALUES (1, 'Football League', 'FL', '2026', 'football', '2026-08-06', '2026-09-10', '2027-01-09', '2027-02-07')")
        assertTrue(repository.loadLeagues())
        // Reloading the league stored games 1001 to 1004 from the backend.
        assertEquals(listOf(1001, 1002, 1003, 1004), (1001..1004).mapNotNull { repository.loadGame(it)?.id })
        // Of those four games, only 1003 comes back from the schedule fetch.
        assertEquals(listOf(1003), repository.fetchSchedule().getOrThrow().map { it.id })
    }

    @Test
    fun unknownGameAndNoConnectionGiveFailuresAndStoreNothing() = runBlocking {
        val repository = repository(backend.baseUrl)
        // the backend answers 404 for a game it doesn't have
        assertTrue(repository.fetchGameDetails(999).isFailure)
        // With the backend stopped, the later calls fail to connect.
        backend.stop()
        assertTrue(repository.fetchGameDetails(1001).isFailure)
        assertTrue(repository.fetchSchedule().isFailure)
        // Neither failed call stored game 1001, so it is absent and dataRevision stays at 0.
        assertNull(repository.loadGame(1001))
        assertEquals(0, repository.dataRevision.value)
    }
}
