package app.data

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.start.ProgramStart
import app.start.awaitText
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.selterex.app.SelteRex
import stubs.backend.BackendStub

/**
 * The app update from the program's start (SelteRex -> AppInitialization -> ScheduleInitialization), on a stand-in
 * whose current version is newer than the app's: the league and teams it sends are stored (the schedule of the
 * stored league shows), and so is its server alert, which the alert dialog (#25) shows at the start by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelteRex::class)
class AppUpdateStartTest {
    /** The stand-in on a copy of its data whose update.json names a newer version than the app's (744). */
    class NewerVersionStandIn : ExternalResource() {
        private lateinit var stub: BackendStub

        override fun before() {
            val dir = Files.createTempDirectory("stand-in").toFile()
            File("stubs/backend/data").copyRecursively(dir)
            val update = File(dir, "update.json")
            update.writeText(JsonObject(Json.parseToJsonElement(update.readText()).jsonObject + ("v" to JsonPrimitive(745))).toString())
            stub = BackendStub(dir).start(0)
            System.setProperty("selterex.api.url", stub.baseUrl)
        }

        override fun after() = stub.stop()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = NewerVersionStandIn()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theUpdateAtTheStartStoresTheLeagueAndTheAlertTheDialogShows() {
        ProgramStart.launch()
        // The schedule loads the stored league's season: the league came with the update.
        compose.awaitText("Harbors")
        // The alert it stored opens by itself (the shell's AlertDisplayLambda: the dialog first).
        compose.awaitText("A new version")
    }
}
