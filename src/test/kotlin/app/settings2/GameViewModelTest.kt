/*
 * Checks the view model that holds one game by id, wired over a real GameRepository that joins the
 * store's GameDao with a NetworkApi aimed at a local BackendStub. refreshGame goes over HTTP and
 * writes the game to the database, while loadGame only reads the store. Both tests share one stub
 * and one database helper, and tearDown stops and closes them.
 */
package app.settings2

import androidx.test.core.app.ApplicationProvider
import app.data.GameRepository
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The game the game screen's tabs share (SwitchingProvider case 5), from the backend stand-in and the store. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GameViewModelTest {
    /**
     * start(0) is called here, and the client below is built from the started stub's baseUrl, so
     * the stub must be running before NetworkClient reads it.
     */
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    private val helper = SportsDatabaseHelper(ApplicationProvider.getApplicationContext(), null, null, 28, 1)

    @Suppress("OPT_IN_USAGE")
    private val games = GameRepository(GameDao(helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)), NetworkClient.networkApi(backend.baseUrl))

    @After
    fun tearDown() {
        backend.stop()
        helper.close()
    }

    @Test
    fun gameIsRefreshedFromTheBackendAndLoadedFromTheStore() = runBlocking {
        val screen = GameViewModel(games).apply { gameId = 1001 }
        // The scores are compared as a Pair, so home and away must both match in this order.
        assertEquals(24 to 17, screen.refreshGame().getOrThrow().let { it.homeScore to it.awayScore })
        assertEquals(1001, screen.game.value?.id)
        assertTrue(screen.isGameActive)

        // another screen on the same game reads it from the store
        val again = GameViewModel(games).apply { gameId = 1001 }
        // The fresh view model makes no refresh of its own, so an equal game shows that the first
        // refresh reached the store.
        again.loadGame()
        assertEquals(screen.game.value, again.game.value)
    }

    @Test
    fun noIdFailsWithoutACallAndAStartedGameStillPregameIsNotActive() = runBlocking {
        val screen = GameViewModel(games)
        assertTrue(screen.refreshGame().isFailure)
        assertFalse(screen.isGameActive)
        // A revision still at 0 shows that the failed refresh without an id changed nothing in the
        // repository.
        assertEquals(0, games.dataRevision.value)

        // 1003 has begun by its start time but its live state has no period yet
        screen.gameId = 1003
        // getOrThrow fails the test if the refresh itself fails, so the next assertion tests the
        // live-state rule and not a missing game.
        screen.refreshGame().getOrThrow()
        assertFalse(screen.isGameActive)
    }
}
