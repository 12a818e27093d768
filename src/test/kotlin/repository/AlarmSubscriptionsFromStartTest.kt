/*
 * Drives the launched program through Compose. It gives the device a push token, reports the
 * network as online, opens the notifications sheet for team 1, switches on the score alert and
 * saves. It then reads the subscription request the stub backend recorded and checks the token and
 * the team's alarm in it. The FromStart base supplies the compose rule and the backend.
 */
package repository

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.data.PushTokenRepository
import app.injection.AppComponent
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** From the program's start: an alert saved in the notifications sheet reaches the backend as the device's subscriptions. */
class AlarmSubscriptionsFromStartTest : FromStart() {

    @Test
    fun anAlertSavedInTheSheetIsSentWithThePushToken() {
        val app = ProgramStart.launch()
        // Waiting for this text makes sure the first screen is drawn before the token and the
        // network are set up.
        compose.awaitText("Harbors")
        val context = ApplicationProvider.getApplicationContext<SelteRex>()
        // The messaging service hands the device a token; the sheet refuses to save offline.
        runBlocking { ((context.l() as AppComponent).pushTokenRepository.get() as PushTokenRepository).updateToken("device-1") }
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // A capability set with internet access is attached to the active network, so the
        // connectivity check sees the device as online.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)

        // Navigation has to run on the UI thread, hence onUi.
        app.onUi { app.navController().navigate(Route.Sheet.Notifications(AlarmKey.TeamAlarm(1), EventScreen.Team)) }
        compose.awaitText("Score change")
        compose.onNodeWithText("Score change").performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // The save runs on the main thread (each step resumes there): the looper is run while waiting.
        compose.waitUntil(10_000) { app.onUi { }; backend.stub.subscriptions.isNotEmpty() }

        // To the app's league (NFL, 3): the token, and the team's alarm with its score alert on.
        val request = Json.parseToJsonElement(backend.stub.subscriptions.getValue("3")).jsonObject
        assertEquals("device-1", request["t"]!!.jsonPrimitive.content)
        val item = request["n"]!!.jsonArray.single().jsonObject
        // jsonPrimitive.content gives the text of a number or a string alike, so both values
        // compare as "1".
        assertEquals(listOf("1", "1"), listOf(item["i"]!!.jsonPrimitive.content, item["gs"]!!.jsonPrimitive.content))
    }
}
