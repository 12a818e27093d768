/*
 * Runs the app against a copy of the backend data in which schedule.json's league object gets a
 * two-week list, then checks the schedule's calendar bar. The class rule in the companion hides
 * FromStart's backend rule. Because of that, the edit is made and the stub started before the
 * Application is created and reads the API URL.
 */
package app.start

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.ClassRule
import org.junit.Test

/** The schedule's calendar bar from the program's start, on a stand-in whose league sends its two weeks with the update. */
class CalendarFromStartTest : FromStart() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandIn { dir ->
            val file = File(dir, "schedule.json")
            val schedule = Json.parseToJsonElement(file.readText()).jsonObject
            val weeks = Json.parseToJsonElement("""[{"n": 1, "g": "reg", "d": "Week 1"}, {"n": 2, "g": "reg", "d": "Week 2"}]""")
            // Adding the pair to the league map replaces any earlier "wk" value and keeps every
            // other key. The whole schedule is then written back over the copied file.
            val league = JsonObject(schedule.getValue("league").jsonObject + ("wk" to weeks))
            file.writeText(JsonObject(schedule + ("league" to league)).toString())
        }
    }

    @Test
    fun theBarListsTheLeaguesWeeksAndAWeekTappedShowsItsGames() {
        ProgramStart.launch()
        // After the season's last game the last week opens: its games are still to come, the opener's score (24-17) is not on.
        compose.awaitText("Week 2")
        compose.awaitText("Comets")
        compose.onAllNodesWithText("24").assertCountEquals(0)
        compose.onNodeWithText("Week 1").performClick()
        // The opener's score appears only once week 1's games have loaded, so this polls instead
        // of asserting at once.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("24").fetchSemanticsNodes().isNotEmpty() }
    }
}
