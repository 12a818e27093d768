/*
 * Drives the team notifications sheet through Compose clicks under Robolectric and checks the
 * alarm it saves. The fixture's teams are stored before the view model for key team_1 is built, so
 * its title can name the team. The connectivity shadow is made to report an internet-capable
 * active network, so NetworkConnectionChecker sees the device as online. The sheet is hosted in
 * AppTheme and AccentButton, whose dismiss callback sets the flag the test waits on. The saved
 * alarm is then read back through a fresh AlarmRepository on the same database helper.
 */
package app.compose.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import app.compose.screens.AccentButton
import app.data.GameRepository
import app.database2.AlarmTable
import app.schedule.items.ThemeState
import app.settings2.NetworkConnectionChecker
import com.selterex.app.ui.activities.GoogleApiAvailabilityProvider
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.settings3.StandFixture
import repository.AlarmRepository
import app.theme.ThemeProvider as Theme

/** The notifications sheet (Route.Sheet.Notifications) of a team on its view model (as SwitchingProvider case 20 builds it). */
@RunWith(RobolectricTestRunner::class)
class NotificationsSheetTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * runBlocking makes storeTeams finish while the fixture is built, before any sheet reads the
     * teams.
     */
    private val f = StandFixture().also { runBlocking { it.storeTeams() } }

    @After
    fun tearDown() = f.close()

    @Test
    fun theSheetTurnsOnATeamsAlertsAndSaveStoresTheAlarm() {
        val cm = f.context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Without this capability on the active network, the checker built from this manager would
        // see no connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        // The dao, the game repository and the alarm repository all sit on the fixture's helper,
        // so they write to the same database the final read uses.
        val dao = GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), f.scope))
        val alarms = AlarmRepository(AlarmTable(f.helper), dao, f.scope)
        val sheet = NotificationsViewModel(
            SavedStateHandle(mapOf("key" to "team_1", "screen" to EventScreen.Team)), f.formatter, f.appInfo,
            f.appConfig, f.tracker, f.teams, GameRepository(dao, f.api), alarms, NetworkConnectionChecker(cm),
            f.notifier, GoogleApiAvailabilityProvider(), Dispatchers.Unconfined, f.scope,
        )
        var dismissed = false
        rule.setContent {
            Theme.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) { AccentButton(sheet) { dismissed = true } }
        }
        rule.onNodeWithText("All Chicago Bears games").assertExists()
        // Tapping Game start and then 30 min before picks the half-hour start alert, and Score
        // change turns score alerts on, which gives the expected Alarm(gameStart = 30, score =
        // true).
        rule.onNodeWithText("Game start").performClick()
        rule.onNodeWithText("30 min before").performClick()
        rule.onNodeWithText("Score change").performClick()
        // performScrollTo first brings Save into the visible area of the sheet, so the click lands
        // on it.
        rule.onNodeWithText("Save").performScrollTo().performClick()
        // The save closes the sheet on the main thread: its looper is run while waiting.
        rule.waitUntil(5_000) { shadowOf(android.os.Looper.getMainLooper()).idle(); dismissed }
        // A new repository reads from the table, so the check passes only if the alarm was
        // actually written to the database.
        assertEquals(Alarm(gameStart = 30, score = true), AlarmRepository(AlarmTable(f.helper), dao, f.scope).getAlarm(AlarmKey.TeamAlarm(1)))
    }
}
