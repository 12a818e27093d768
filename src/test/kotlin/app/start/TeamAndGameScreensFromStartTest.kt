/*
 * Opens the team, player and game screens from a full app start, with one launch per class, and
 * walks them as a user would. Steps click tabs and list rows, or navigate to a route on the UI
 * thread through the shell's nav controller. Every step waits with awaitText before asserting,
 * because the screens fill in as their data arrives. The game classes go through
 * compose.openGameTab, whose returned app object lets later steps drive navigation.
 */
package app.start

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import com.selterex.domain.model.team.TeamTab
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The team, player and game screens opened from the program's start (Route.kt's links, the shell's controller), on
 * the backend stand-in's data. One start a class (see app/start/StartHelper.kt).
 */
/**
 * The team screen (SwitchingProvider case 40, and its tabs) by its link, then a roster player opens the player screen
 * (case 21).
 */
class TeamAndPlayerFromStartTest : FromStart() {
    @Test
    fun theTeamShowsItsScheduleAndRosterAndAPlayerOpensThePlayerScreen() {
        // Launched straight at team 1 with the schedule tab selected, using the typed route rather
        // than a link.
        ProgramStart.launch(Route.Screen.Team(1, TeamTab.Schedule))
        // the schedule tab: the team's games against the stand-in's other teams
        compose.awaitText("Rangers")
        compose.onNodeWithText("Roster").performClick()
        compose.awaitText("Ortiz")
        // Several nodes can contain the name once the roster loads, so the first match is the one
        // clicked.
        compose.onAllNodesWithText("Ortiz", substring = true)[0].performClick()
        // the player screen: the header from the player's details, its stats, then the first tab (career) with the
        // same season's yards
        compose.awaitText("Sam \"Sammy\"")
        // assertCountEquals fails if either copy of the season's yards is missing or if a third
        // one appears.
        compose.onAllNodesWithText("3200").assertCountEquals(2)
        compose.onNodeWithText("Season").assertExists()
    }
}

/** A hockey game's penalties tab (the view model of SwitchingProvider case 13's factory, on the game the tabs share). */
class PenaltiesFromStartTest : FromStart() {
    @Test
    fun aHockeyGamesPenaltiesTabListsItsPenaltiesByPeriod() {
        compose.openGameTab(1951, "Penalties")
        // The first entry is awaited because penalties load after the tab opens. The period
        // headers and the timed entry are then checked at once.
        compose.awaitText("R. Lind (Tripping), 2 min")
        compose.onNodeWithText("1st Period").assertExists()
        compose.onNodeWithText("2nd Period").assertExists()
        compose.onNodeWithText("12:41 Tripping").assertExists()
    }
}

/**
 * A baseball game's lineup tab (the view model of SwitchingProvider case 11's factory), then its play details sheet
 * (Route.Sheet.BaseballPlayDetails, case 0).
 */
class BaseballGameFromStartTest : FromStart() {
    @Test
    fun theLineupTabShowsEachTeamsLineupAndThePlayDetailsSheetShowsThePlay() {
        val app = compose.openGameTab(1901, "Lineup")
        // the away team's lineup first (the bar's first side), its batting order numbered
        compose.awaitText("J.Cole")
        // The other team's batter being absent shows that only one side's lineup is listed at a
        // time.
        compose.onNodeWithText("T.Baines").assertDoesNotExist()

        // The sheet route carries the game id and a play id. Navigation runs on the UI thread,
        // because NavController is used from the main thread.
        app.onUi { app.navController().navigate(Route.Sheet.BaseballPlayDetails(1901, "1t-1")) }
        compose.awaitText("J. Cole singles on a line drive to left field.")
        compose.onNodeWithText("86mph Slider").assertExists()
    }
}

/** The team screen's news tab (SwitchingProvider case 34, `links.LinkHandler`): the team's articles from the stand-in. */
class TeamNewsFromStartTest : FromStart() {
    @Test
    fun theTeamsNewsTabShowsItsHeadlines() {
        ProgramStart.launch(Route.Screen.Team(1, TeamTab.Schedule))
        compose.awaitText("News")
        // The tab is scrolled into view before the click, so the click lands even when the tab row
        // has pushed it off-screen.
        compose.onNodeWithText("News").performScrollTo().performClick()
        compose.awaitText("Harbors win the opener")
    }
}
