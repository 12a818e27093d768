/*
 * Tests the team alerts view model without any UI, by writing its state flow directly and calling
 * saveAlarmSync. The teams are stored and the connectivity shadow is marked online before the view
 * model is built. An AdEventListener records each logged event's name and parameters so the
 * saved-notification event can be checked. After each save the alarm is read back through a new
 * AlarmRepository on the same helper. The first save must store the half-hour start alarm with
 * score changes, and the second, with everything off, must leave no alarm for team 1.
 */
package app.compose.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.AdEventListener
import app.ads.AnalyticsDispatcher
import app.data.GameRepository
import app.database2.AlarmTable
import app.settings2.NetworkConnectionChecker
import analytics.events.AdViewCallback
import com.selterex.app.ui.activities.GoogleApiAvailabilityProvider
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.settings3.StandFixture
import repository.AlarmRepository

/** The alerts sheet (SwitchingProvider case 20) of a team: what the user turns on is saved as the team's alarm. */
@RunWith(AndroidJUnit4::class)
class NotificationsViewModelTest {
    private val f = StandFixture()

    /**
     * The suppression covers the opt-in that GlobalScope needs; the serializer gets GlobalScope
     * rather than the fixture's scope.
     */
    @Suppress("OPT_IN_USAGE")
    private val dao = GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope))

    @After
    fun tearDown() = f.close()

    @Test
    fun subscribingToATeamsAlertsSavesItsAlarmAndTurningAllOffRemovesIt() = runBlocking {
        f.storeTeams()
        val cm = f.context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        // Each entry pairs a logged event's name with its parameters, in the order they were
        // logged.
        val events = mutableListOf<Pair<String, Map<String, Any>?>>()
        val tracker = AnalyticsDispatcher(f.appInfo, listOf(object : AdEventListener {
            override fun onResultReported(callback: AdViewCallback, params: LinkedHashMap<String, Any>) {}
            override fun onAdShown(position: Float, format: AdScreen, ad: String, platform: String, callback: String) {}
            override fun onEventLogged(callback: AdViewCallback, params: Map<String, Any>?) { events += callback.name to params }
        }), emptyList())
        val alarms = AlarmRepository(AlarmTable(f.helper), dao, f.scope)
        val sheet = NotificationsViewModel(
            SavedStateHandle(mapOf("key" to "team_1", "screen" to EventScreen.Team)), f.formatter, f.appInfo,
            f.appConfig, tracker, f.teams, GameRepository(dao, f.api), alarms, NetworkConnectionChecker(cm),
            f.notifier, GoogleApiAvailabilityProvider(), kotlinx.coroutines.Dispatchers.Unconfined, f.scope,
        )
        // The title doubles as the assertion message, so a failure prints the actual title.
        assertTrue(sheet.stateHolder.value.title, sheet.stateHolder.value.title.contains("Chicago Bears"))
        assertEquals(TaskState.Start, sheet.stateHolder.value.selectedTask)

        // copy keeps every other field of the current state; muted with Minutes30 and score change
        // on is what maps to Alarm(gameStart = 30, score = true).
        sheet.stateFlow.value = sheet.stateFlow.value.copy(shouldBeMuted = true, selectedTask = TaskState.Minutes30, scoreChange = true)
        sheet.saveAlarmSync()
        val subscribed = Alarm(gameStart = 30, score = true)
        assertEquals(subscribed, AlarmRepository(AlarmTable(f.helper), dao, f.scope).getAlarm(AlarmKey.TeamAlarm(1)))
        // last() picks the event from this save, whatever was logged while the sheet was set up;
        // has_alarm is true to match the alarm just stored.
        assertEquals("notification_saved" to mapOf("screen" to "team", "type" to "Team", "has_alarm" to true), events.last())

        // With mute and score change both off, nothing is left to alert on, and the save removes
        // the team's alarm rather than storing an empty one.
        sheet.stateFlow.value = sheet.stateFlow.value.copy(shouldBeMuted = false, scoreChange = false)
        sheet.saveAlarmSync()
        assertNull(AlarmRepository(AlarmTable(f.helper), dao, f.scope).getAlarm(AlarmKey.TeamAlarm(1)))
    }
}
