/*
 * Three tests, each inheriting FromStart, start the app, open a game's Plays tab through
 * openGameTab and check the rows for one sport. Each first waits with awaitText for a known play
 * and only then makes plain assertExists checks, so those checks run after the plays have been
 * drawn. The basketball test checks the period header, the running score and a foul row. The
 * baseball test clicks a play and waits for its pitch details. The football test checks a drive's
 * header texts.
 */
package app.bradevan

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.start.FromStart
import app.start.awaitText
import app.start.openGameTab
import org.junit.Test

/**
 * The game screen's plays tab (BradeVanViewModel from SettingsHolder, SwitchingProvider case 8; laid out by
 * DispatchingLambda case 21) from the program's start.
 */
class PlaysFromStartTest : FromStart() {
    @Test
    fun theGamesPlaysTabListsItsPlaysUnderTheirPeriod() {
        // the stand-in's game 1001 is in league 1 (NBA): its plays are the period's clocked plays
        compose.openGameTab(1001, "Plays")
        compose.awaitText("D. Harlan makes a 3-point jumper.")
        // the period's header with both teams, the score after a scoring play (away first), none after a foul
        compose.onNodeWithText("1st").assertExists()
        compose.onNodeWithText("MIN @ HAR").assertExists()
        // The score after a scoring play is shown away first, so this row reads away 2, home 3.
        compose.onNodeWithText("2 - 3").assertExists()
        compose.onNodeWithText("C. Ames personal foul.").assertExists()
    }
}

/** A baseball game's plays: the half innings (innings.inningRows), and a play with pitches opens its details sheet. */
class BaseballPlaysFromStartTest : FromStart() {
    @Test
    fun theInningsPlaysListAndAPlayOpensItsDetails() {
        compose.openGameTab(1901, "Plays")
        compose.awaitText("J. Cole singles on a line drive to left field.")
        compose.onNodeWithText("Top 1st").assertExists()
        compose.onNodeWithText("J. Cole singles on a line drive to left field.").performClick()
        // Waiting for a pitch description confirms that the click opened the play's details.
        compose.awaitText("86mph Slider")
    }
}

/** A football game's plays (league 3): a drive's header (team, result, summary, the score after it) over its plays. */
class FootballPlaysFromStartTest : FromStart() {
    @Test
    fun theDrivesPlaysListUnderItsHeader() {
        compose.openGameTab(1801, "Plays")
        compose.awaitText("T. Bell rushes up the middle for 22 yards, TOUCHDOWN.")
        compose.onNodeWithText("COM: Touchdown").assertExists()
        // The summary and the score are matched as one string, so the play count, yardage, time
        // and score must all render together with exactly this spacing.
        compose.onNodeWithText("2 plays, 60 yards in 2:40  0 - 7").assertExists()
        compose.onNodeWithText("1st & 10 COM 40").assertExists()
    }
}
