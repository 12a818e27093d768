package p06

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import com.selterex.app.navigation.Route
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.selterex.app.SelteRex

/**
 * The main screens, each opened from the program's start by its link (Route.kt), on the backend stand-in's data. One
 * start a class: each class runs in a JVM of its own, and a second Application in one JVM would find the process's
 * DataStores still bound to the first one's data directory, deleted with its test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelteRex::class)
abstract class ScreenFromStart {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandIn()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
}

class StandingsFromStartTest : ScreenFromStart() {
    @Test
    fun theStandingsShowTheTeamsAndTheLegendRowOpensTheLegendSheet() {
        ProgramStart.launch(Route.Screen.Standings)
        compose.awaitText("Pine Valley Rangers")
        compose.onNodeWithText("Ties count as half a win.").performClick()
        compose.awaitText("Winning percentage")
    }
}

class StatLeadersFromStartTest : ScreenFromStart() {
    @Test
    fun theStatLeadersListTheTopFiveOfEachStatAndViewTopOpensTheStatsFullList() {
        ProgramStart.launch(Route.Screen.StatLeaders)
        compose.awaitText("Sam Carter")
        compose.onNodeWithText("Passing yards").assertExists()
        compose.onNodeWithText("Ray Dunn").assertDoesNotExist()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("View top 6"))
        compose.onNodeWithText("View top 6").performClick()
        compose.waitUntil(30_000) {
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Ray Dunn", substring = true)) }.isSuccess
        }
    }
}

class NewsFromStartTest : ScreenFromStart() {
    @Test
    fun theNewsShowTheLeaguesArticles() {
        ProgramStart.launch(Route.Screen.News)
        compose.awaitText("Week one in review")
    }
}

class DraftFromStartTest : ScreenFromStart() {
    @Test
    fun theDraftListsItsPicksAndAPickOpensThePickedPlayer() {
        ProgramStart.launch(Route.Screen.Draft(3))
        compose.awaitText("Lee Morgan")
        compose.onAllNodesWithText("Sam Carter", substring = true)[0].performClick()
        compose.awaitText("QB  State")
    }
}
