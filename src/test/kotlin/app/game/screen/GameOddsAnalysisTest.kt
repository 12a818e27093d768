/*
 * Launches the program directly on the game screen for game 1003 and walks through its odds and
 * analysis tabs, waiting for each tab's text after each click. The odds checks read the current
 * full-game lines, then the first half's lines after switching scope. The analysis checks read the
 * page's story, then the picks tab.
 */
package app.game.screen

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.start.FromStart
import app.start.ProgramStart
import app.start.awaitText
import com.selterex.app.navigation.Route
import org.junit.Test

/** The game screen's odds and analysis tabs from the program's start, on the stand-in's game 1003 (odds.json, analysis.json). */
class GameOddsAnalysisTest : FromStart() {

    @Test
    fun theOddsTabShowsTheGamesLinesAndTheAnalysisTabTheBackendsAnalysis() {
        ProgramStart.launch(Route.Screen.Game(1003))
        compose.awaitText("Comets")
        // odds: the current full-game lines a team a row (spread with its odds, moneyline, over/under)
        compose.awaitText("Analysis")
        compose.onNodeWithText("Odds").performClick()
        compose.awaitText("Current")
        compose.awaitText("MIN -3.5  -108")
        compose.awaitText("o45.5  -115")
        // another scope: the first half's lines
        compose.onNodeWithText("1st Half").performClick()
        compose.awaitText("MIN -1.5  -110")

        // analysis: the game page from the backend, then its picks
        compose.onNodeWithText("Analysis").performClick()
        compose.awaitText("Miners lean on the run against the Comets")
        compose.onNodeWithText("Picks").performClick()
        compose.awaitText("Probability: 58%")
    }
}
