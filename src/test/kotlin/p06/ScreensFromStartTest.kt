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

/** The main screens, each opened from the program's start by its link (Route.kt), on the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelteRex::class)
class ScreensFromStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandIn()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theStandingsShowTheTeamsAndTheLegendRowOpensTheLegendSheet() {
        ProgramStart.launch(Route.Screen.Standings)
        compose.awaitText("Pine Valley Rangers")
        compose.onNodeWithText("Ties count as half a win.").performClick()
        compose.awaitText("Winning percentage")
    }

    @Test
    fun theStatLeadersListTheTopFiveOfEachStat() {
        ProgramStart.launch(Route.Screen.StatLeaders)
        compose.awaitText("Sam Carter")
        compose.onNodeWithText("Passing yards").assertExists()
        compose.onNodeWithText("Ray Dunn").assertDoesNotExist()
    }

    @Test
    fun aStatsViewTopLinkOpensTheStatsFullList() {
        ProgramStart.launch(Route.Screen.StatLeaders)
        compose.awaitText("Sam Carter")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("View top 6"))
        compose.onNodeWithText("View top 6").performClick()
        compose.waitUntil(30_000) {
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Ray Dunn", substring = true)) }.isSuccess
        }
    }

    @Test
    fun theNewsShowTheLeaguesArticles() {
        ProgramStart.launch(Route.Screen.News)
        compose.awaitText("Week one in review")
    }

    @Test
    fun theDraftListsItsPicksAndAPickOpensThePickedPlayer() {
        ProgramStart.launch(Route.Screen.Draft(3))
        compose.awaitText("Lee Morgan")
        compose.onAllNodesWithText("Sam Carter", substring = true)[0].performClick()
        compose.awaitText("QB  State")
    }
}
