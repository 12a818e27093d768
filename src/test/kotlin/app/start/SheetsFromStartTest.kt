/*
 * Checks the schedule's ordering and its filter by where games sit on screen. top gives the
 * vertical position of the first node containing a name, with Float.MAX_VALUE meaning the name is
 * not shown. So comparing two tops tells which game is listed first, or whether one is gone. The
 * favourite team is stored through the app's SettingsRepository, and the schedule route is
 * navigated to again so the new favourite is used. tapTopBar, shared with the other start tests,
 * finds the unlabelled bar icons by position alone.
 */
package app.start

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.prefs.SettingsRepository
import com.selterex.app.navigation.Route
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.selterex.app.SelteRex

/**
 * The schedule's favourites first and its filter, from the program's start (the schedule) as a user reaches it: the
 * top bar's filter icon.
 */
class SheetsFromStartTest : FromStart() {

    /** Where the first node showing [name] starts; a name shown nowhere is below everything. */
    private fun top(name: String) =
        compose.onAllNodesWithText(name, substring = true).fetchSemanticsNodes().firstOrNull()?.boundsInRoot?.top ?: Float.MAX_VALUE

    @Test
    fun aFavouriteTeamsGameComesFirstAndTheFilterSheetKeepsThePickedTeamsGames() {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        compose.awaitText("Rangers")
        // Before any favourite is stored, the Harbors game is listed above the Rangers game.
        assertTrue(top("Harbors") < top("Rangers"))
        // The stored favourite teams: the Rangers; the schedule opened again shows their game first.
        val settings = (ApplicationProvider.getApplicationContext<SelteRex>().l() as AppComponent).settingsRepository.get() as SettingsRepository
        // Team 4, the Rangers, is stored as the favourite; afterwards the Rangers game must sit
        // above the Harbors game.
        runBlocking { settings.fetchItemIds(setOf(4)) }
        app.onUi { app.navController().navigate(Route.Screen.Schedule) }
        compose.waitUntil(30_000) { top("Rangers") < top("Harbors") }

        // The top bar's filter icon opens the sheet with the league's teams; a picked team's games stay.
        compose.tapTopBar(last = true)
        compose.awaitText("Show games for")
        compose.awaitText("Lakeside Comets")
        // When the name shows more than once, the last match is tapped.
        compose.onAllNodesWithText("Ridgefield Miners").onLast().performClick()
        compose.onNodeWithText("Dismiss").performClick()
        // After the filter, the Rangers game is gone entirely while the Harbors game, the one
        // against the Miners, is still listed.
        compose.waitUntil(30_000) { top("Rangers") == Float.MAX_VALUE && top("Harbors") < Float.MAX_VALUE }
    }
}

/** A tap on the top bar's first (menu) or last (filter) icon: they carry no label. */
internal fun ComposeTestRule.tapTopBar(last: Boolean) {
    // Takes every clickable node and keeps, as the bar's row, those whose top is within 8 of the
    // highest one. It then taps the rightmost or the leftmost of these. For example, buttons with
    // tops 10, 12 and 300 give a row of the first two.
    val buttons = onAllNodes(hasClickAction())
    val nodes = buttons.fetchSemanticsNodes()
    val top = nodes.minOf { it.boundsInRoot.top }
    val bar = nodes.indices.filter { nodes[it].boundsInRoot.top < top + 8 }
    // bar holds indices into the fetched nodes; they are used on buttons on the basis that both
    // list the nodes in the same order.
    buttons[if (last) bar.maxBy { nodes[it].boundsInRoot.left } else bar.minBy { nodes[it].boundsInRoot.left }].performClick()
}
