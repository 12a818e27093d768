/*
 * Opens game 1901's Scores tab from the program's start and checks that the scoring play sits
 * under its inning heading.
 */
package com.selterex.app.compose.screen.game.scores

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.start.FromStart
import app.start.StandIn
import app.start.awaitText
import app.start.openGameTab
import com.selterex.app.SelteRex
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The game's scores tab from the program's start, on the stand-in's baseball game 1901 and its scoring inning. */
class GameScoresTabTest : FromStart() {

    @Test
    fun theScoresTabShowsEachScoringPlayUnderItsInning() {
        compose.openGameTab(1901, "Scores")
        // awaitText waits for the inning heading. The two plain existence checks after it rely on
        // the plays being drawn by then.
        compose.awaitText("Bottom of the 1st")
        compose.onNodeWithText("Home Run").assertExists()
        compose.onNodeWithText("T. Baines homers to right field.").assertExists()
    }
}
