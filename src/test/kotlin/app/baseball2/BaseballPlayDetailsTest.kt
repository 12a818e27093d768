/*
 * Builds BaseballPlayDetailsViewModel against a BackendStub server and a local database, after
 * fetching game 1901 the way the game screen would. The `sheet` helper wires the repository,
 * preferences and AppConfig and passes the game and play ids through a SavedStateHandle. `settle`
 * polls the main looper until loading ends and details appear. The tests check the at-bat summary,
 * the outs, the runners, the pitcher and batter stats and the strike zone built from the pitches.
 * They also check a play with no outs, an unknown play id and the composed sheet.
 */
package app.baseball2

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ads.AnalyticsDispatcher
import app.data.GameRepository
import app.database.SportsDatabaseHelper
import app.prefs.AppPreferences
import app.prefs.SettingsRepository
import app.serialization.Serializer
import app.settings2.AppConfig
import app.settings2.SportSelectionController
import app.settings2.TeamFavoritesRepository
import appinfo.AppInfoImpl
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.plays.baseball.BatSide
import com.selterex.network.NetworkClient
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import strikezone.strikeZone
import stubs.backend.BackendStub

/** The baseball play details sheet (Route.Sheet.BaseballPlayDetails) on a game from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BaseballPlayDetailsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Serves the files under stubs/backend/data; port 0 lets the system pick a free port, which
     * `baseUrl` reports.
     */
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    private val helper = SportsDatabaseHelper(context, null, null, 28, 1)

    /**
     * The server and the database helper are made per test instance, so both are released after
     * each test.
     */
    @After
    fun tearDown() {
        backend.stop()
        helper.close()
    }

    /**
     * Suppresses the opt-in warning that GlobalScope raises.
     */
    @Suppress("OPT_IN_USAGE")
    private fun sheet(playId: String): BaseballPlayDetailsViewModel {
        // The repository stores into the local database and fetches from the BackendStub server.
        val games = GameRepository(GameDao(helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)), NetworkClient.networkApi(backend.baseUrl))
        // The game screen has fetched and stored the game before a play is tapped.
        runBlocking { games.fetchGameDetails(1901).getOrThrow() }
        val appInfo = AppInfoImpl(context)
        val configuration = TeamFavoritesRepository(AppPreferences(context, Serializer()), appInfo)
        val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())
        // Unconfined runs AppConfig's coroutine work at once on the calling thread.
        val appConfig = AppConfig(appInfo, SettingsRepository(context), configuration, tracker, Dispatchers.Unconfined, SportSelectionController(context))
        // The game id matches the one fetched above, so the play is looked up in the stored game.
        return BaseballPlayDetailsViewModel(SavedStateHandle(mapOf("gameId" to 1901, "playId" to playId)), games, appConfig, appInfo)
    }

    private fun BaseballPlayDetailsViewModel.settle(): BaseballPlayDetailsState? {
        // Up to 200 rounds of 20 ms, about four seconds, returning as soon as loading has ended
        // with details present.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!isLoading.value) details.value?.let { return it }
            Thread.sleep(20)
        }
        // After the rounds run out it returns whatever is there, which may be null; the
        // unknown-play test relies on this.
        return details.value
    }

    @Test
    fun playDetailsShowTheAtBatItsPitchesOutsAndRunners() {
        val details = sheet("1t-1").settle()!!
        assertEquals("Single", details.summary)
        assertEquals("J. Cole singles on a line drive to left field.", details.description)
        assertEquals("1 Out", details.outsBeforePlay)
        // After the single only first base is occupied.
        assertEquals(listOf(true, false, false), details.fieldState!!.let { listOf(it.runnerOnFirst, it.runnerOnSecond, it.runnerOnThird) })
        val plate = details.plateInfo
        assertEquals("M.Reyes" to listOf("IP" to "6.0", "K" to "7"), plate.pitcher!!.let { it.name to it.stats!!.map { s -> s.label to s.value } })
        // The batter's "1-3" game line has no label.
        assertEquals(listOf("AVG" to ".301", null to "1-3"), plate.batter!!.stats!!.map { it.label to it.value })
        val zone = plate.strikeZoneState!!
        assertEquals(BatSide.Left, zone.batSide)
        // the zone is the average of the bounded pitches, feet to inches; the pickoff has no number
        assertEquals(40.8f, zone.top, 0.01f)
        assertEquals(19.2f, zone.bottom, 0.01f)
        // Four pitches, and the second, the pickoff, has no number.
        assertEquals(listOf(1, null, 3, 4), zone.pitches.map { it.number })
        // The pickoff's description is empty, since it has no speed or pitch type.
        assertEquals(listOf("95mph Four-seam fastball", "", "86mph Slider", "84mph Changeup"), zone.pitches.map { it.description })
        // Each pitch shows a count, and the pickoff leaves it at 1-0.
        assertEquals(listOf("1-0", "1-0", "1-1", "1-1"), zone.pitches.map { it.count })
    }

    @Test
    fun noOutsAndAnUnknownPlayOrZonelessPitches() {
        // Zero outs are written as "No outs" rather than "0 Out".
        assertEquals("No outs", sheet("1b-1").settle()!!.outsBeforePlay)
        // "9t-9" is not a play of game 1901, so `settle` runs out its rounds and details stay
        // null.
        val missing = sheet("9t-9")
        missing.settle()
        assertNull(missing.details.value)
        // A pitch without the zone bounds, so `strikeZone` has nothing to average and returns
        // null.
        val unbounded = com.selterex.domain.model.game.plays.baseball.Pitch(null, "Ball", null, null, 1, 0, null, 1.5f, 0f, 2f)
        assertNull(strikeZone(listOf(unbounded), null))
    }

    @Test
    fun theSheetShowsThePlay() {
        val viewModel = sheet("1t-1")
        // Composes the sheet alone with do-nothing callbacks.
        rule.setContent { BaseballPlayDetailsSheet(viewModel, onDismiss = {}, onPlayerTap = {}) }
        // Waits up to five seconds for "Single", the sign that details have loaded, before the
        // other texts are checked.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Single").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("J. Cole singles on a line drive to left field.").assertExists()
        rule.onNodeWithText("M.Reyes").assertExists()
        rule.onNodeWithText("86mph Slider").assertExists()
    }
}
