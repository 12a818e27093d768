/*
 * Stores three games and five alarms in a Robolectric database, then runs AlarmCleaner.onStart on
 * a scope whose Job the test owns. The test waits for the coroutines onStart launched and reads
 * the alarms back through a fresh AlarmRepository. The cases are: game 1 finished three days ago,
 * game 2 is still scheduled from three days ago, and game 3 finished a day ago. Game 99 is never
 * stored, and the team alarm is tied to no game.
 */
package app.start

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.data.GameRepository
import app.database.SportsDatabaseHelper
import app.database2.AlarmTable
import app.settings2.AlarmCleaner
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.save
import com.selterex.network.NetworkClient
import com.squareup.moshi.Moshi
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AlarmRepository

/** At each start the alarms of games long over (or no longer stored) are removed. */
@RunWith(RobolectricTestRunner::class)
class AlarmCleanerTest {
    private val helper = SportsDatabaseHelper(ApplicationProvider.getApplicationContext(), null, null, 28, 1)

    @Suppress("OPT_IN_USAGE")
    private val gameDao = GameDao(helper, JsonSerializer(Moshi.Builder().build(), GlobalScope))

    @After
    fun tearDown() = helper.close()

    /**
     * Builds a game of team 4 against team 5, starting daysAgo days before now; only the id, age
     * and status differ between the test's games.
     */
    private fun game(id: Int, daysAgo: Long, status: GameStatus) = Game(
        id = id, leagueId = 1, homeId = 4, awayId = 5, start = Instant.now().minus(daysAgo, ChronoUnit.DAYS),
        weekNumber = 1, availableContent = null, status = status,
    )

    @Test
    fun alarmsOfGamesOverBeforeYesterdayAreRemovedOnStart() = runBlocking {
        gameDao.save(listOf(game(1, 3, GameStatus.Completed), game(2, 3, GameStatus.Scheduled), game(3, 1, GameStatus.Completed)))
        val alarms = AlarmRepository(AlarmTable(helper), gameDao, GlobalScope)
        for (key in listOf(AlarmKey.GameAlarm(1), AlarmKey.GameAlarm(2), AlarmKey.GameAlarm(3), AlarmKey.GameAlarm(99), AlarmKey.TeamAlarm(4))) {
            alarms.save(key, Alarm(gameStart = 15))
        }
        // A plain Job as parent lets the test find and wait for exactly the coroutines onStart
        // launches in this scope.
        val job = Job()
        // A minimal owner for the onStart call; the test never moves its registry through any
        // state.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        AlarmCleaner(alarms, GameRepository(gameDao, NetworkClient.networkApi("http://127.0.0.1:9/")), CoroutineScope(job + Dispatchers.IO))
            .onStart(owner)
        // Joins the direct children present at this moment; work they start in other scopes is not
        // waited for.
        job.children.forEach { it.join() }

        // The finished game of three days ago and the game no longer stored lose their alarms; yesterday's
        // game, the unfinished one and the team alarm keep theirs.
        assertEquals(
            setOf(AlarmKey.GameAlarm(2), AlarmKey.GameAlarm(3), AlarmKey.TeamAlarm(4)),
            AlarmRepository(AlarmTable(helper), gameDao, GlobalScope).queryAll().keys,
        )
    }
}
