package p06

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.start.ProgramStart
import app.start.awaitText
import com.selterex.app.SelteRex
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The schedule's calendar bar from the program's start, on a stand-in whose league sends its two weeks with the update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelteRex::class)
class CalendarFromStartTest {
    class WeeksStandIn : ExternalResource() {
        private lateinit var stub: BackendStub

        override fun before() {
            val dir = Files.createTempDirectory("stand-in").toFile()
            File("stubs/backend/data").copyRecursively(dir)
            val file = File(dir, "schedule.json")
            val schedule = Json.parseToJsonElement(file.readText()).jsonObject
            val weeks = Json.parseToJsonElement("""[{"n": 1, "g": "reg", "d": "Week 1"}, {"n": 2, "g": "reg", "d": "Week 2"}]""")
            val league = JsonObject(schedule.getValue("league").jsonObject + ("wk" to weeks))
            file.writeText(JsonObject(schedule + ("league" to league)).toString())
            stub = BackendStub(dir).start(0)
            System.setProperty("selterex.api.url", stub.baseUrl)
        }

        override fun after() = stub.stop()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = WeeksStandIn()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBarListsTheLeaguesWeeksAndAWeekTappedShowsItsGames() {
        ProgramStart.launch()
        // After the season's last game the last week opens: its games are still to come, the opener's score (24-17) is not on.
        compose.awaitText("Week 2")
        compose.awaitText("Comets")
        compose.onAllNodesWithText("24").assertCountEquals(0)
        compose.onNodeWithText("Week 1").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("24").fetchSemanticsNodes().isNotEmpty() }
    }
}
