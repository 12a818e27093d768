/*
 * Drives the running app to the settings screen's clear-notifications confirmation while the
 * backend stub is stopped, then waits for the offline message as a snackbar. A push token is
 * stored first through the application's component. Only then is the stub stopped, so the clear
 * action runs with a token but with no backend to answer.
 */
package app.shell

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.data.PushTokenRepository
import app.injection.AppComponent
import app.start.FromStart
import app.start.ProgramStart
import app.start.awaitText
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** The app's messages (NoInternetNotifier's flow, ScoresViewModel.messages) are shown by the shell as snackbars. */
class MessagesFromStartTest : FromStart() {
    @Test
    fun clearingNotificationsThatTheBackendRefusesShowsTheOutcomeAsASnackbar() {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        // The component is taken from the already started application, the same graph the screens
        // use.
        val component = ApplicationProvider.getApplicationContext<SelteRex>().l() as AppComponent
        runBlocking { (component.pushTokenRepository.get() as PushTokenRepository).updateToken("device-1") }
        backend.stub.stop()
        app.onUi { app.navController().navigate(Route.Screen.Settings) }
        compose.awaitText("Rate the app")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Clear notifications"))
        compose.onNodeWithText("Clear notifications").performClick()
        // The first tap opens a confirmation, after which the text appears on more than one
        // clickable node. The last of them is tapped as the confirm button.
        compose.onAllNodes(hasText("Clear notifications") and hasClickAction()).onLast().performClick()
        // Not sent, and Robolectric's network has no internet capability: the offline outcome.
        compose.awaitText("Notifications can only be cleared when online")
    }
}
