/*
 * Opens settings in the running app and taps the feedback row. It then polls the application's
 * shadow for the next started activity and checks that it is a chooser wrapping a mailto SENDTO
 * intent.
 */
package app.start

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The settings screen's feedback row, from the program's start (its own class: one program start a class). */
class FeedbackFromStartTest : FromStart() {
    @Test
    fun theFeedbackRowStartsTheMailChooser() {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        app.onUi { app.navController().navigate(Route.Screen.Settings) }
        compose.awaitText("Rate the app")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Send feedback"))
        compose.onNodeWithText("Send feedback").performClick()
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var started: Intent? = null
        // The log id is read from its data store off the main thread; the main looper is run until the chooser starts.
        for (i in 0 until 300) {
            if (started != null) break
            Thread.sleep(100)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            started = shadow.nextStartedActivity
        }
        // The chooser wraps a mailto: ACTION_SENDTO to the support address.
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // EXTRA_INTENT carries the intent the chooser wraps; its data URI's scheme is checked.
        val mail = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }
}
