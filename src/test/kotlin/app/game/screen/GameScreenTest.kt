/*
 * Launches the program on the game screen for game 1001 and checks the header, the default tab of
 * a finished game and tab switching. It then triggers the share action from the top bar state. The
 * share is checked by taking the started activity from the application's shadow and reading its
 * stream URI.
 */
package app.game.screen

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.schedule.items.GameState
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game screen (Route.Screen.Game) from the program's start, on a game from the backend stand-in. */
class GameScreenTest : FromStart() {

    @Test
    fun theGameScreenShowsTheGamesTeamsSwitchesTabsAndSharesTheGame() {
        val app = ProgramStart.launch(Route.Screen.Game(1001))
        // the header: the game's teams and status
        compose.awaitText("Harbors")
        compose.awaitText("Final")
        // a finished game opens on its stats; a tap on a tab turns the pager to it
        compose.onNodeWithText("Stats").assertIsSelected()
        compose.onNodeWithText("Recap").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Recap").assertIsSelected()

        // the bar's share draws the game and hands the image to a share through the app's file provider
        app.onUi { (it.mainViewModel.topBarState.value as GameState).onShareTap() }
        val application = ApplicationProvider.getApplicationContext<SelteRex>()
        // The send can start after the tap returns, so the test waits until a send intent is the
        // next started activity before taking it.
        compose.waitUntil(10_000) { shadowOf(application).peekNextStartedActivity()?.action == Intent.ACTION_SEND }
        val share = shadowOf(application).nextStartedActivity
        // A content scheme shows that the image is handed over through a provider rather than as a
        // file path.
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }
}
