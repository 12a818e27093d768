package app.bradevan

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.start.FromStart
import app.start.ProgramStart
import app.start.awaitText
import com.selterex.app.navigation.Route
import org.junit.Test

/** The game screen's plays tab (#9's BradeVanViewModel, DispatchingLambda case 21) from the program's start. */
class PlaysFromStartTest : FromStart() {
    @Test
    fun theGamesPlaysTabListsItsPlaysUnderTheirPeriod() {
        // the stand-in's game 1001 is in league 1 (NBA): its plays are the period's clocked plays
        ProgramStart.launch(Route.Screen.Game(1001))
        compose.awaitText("Plays")
        compose.onNodeWithText("Plays").performClick()
        compose.awaitText("D. Harlan makes a 3-point jumper.")
        // the period's header with both teams, the score after a scoring play (away first), none after a foul
        compose.onNodeWithText("1st").assertExists()
        compose.onNodeWithText("MIN @ HAR").assertExists()
        compose.onNodeWithText("2 - 3").assertExists()
        compose.onNodeWithText("C. Ames personal foul.").assertExists()
    }
}

/** A baseball game's plays: the half innings (innings.inningRows), and a play with pitches opens its details sheet. */
class BaseballPlaysFromStartTest : FromStart() {
    @Test
    fun theInningsPlaysListAndAPlayOpensItsDetails() {
        ProgramStart.launch(Route.Screen.Game(1901))
        compose.awaitText("Plays")
        compose.onNodeWithText("Plays").performClick()
        compose.awaitText("J. Cole singles on a line drive to left field.")
        compose.onNodeWithText("Top 1st").assertExists()
        compose.onNodeWithText("J. Cole singles on a line drive to left field.").performClick()
        compose.awaitText("86mph Slider")
    }
}
