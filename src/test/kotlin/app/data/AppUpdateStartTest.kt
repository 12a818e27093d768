package app.data

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.settings2.AppUpdateManager
import app.start.ProgramStart
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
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
    class NewerVersionStandIn(private val without: String? = null) : ExternalResource() {
        private lateinit var stub: BackendStub

        override fun before() {
            val dir = Files.createTempDirectory("stand-in").toFile()
            File("stubs/backend/data").copyRecursively(dir)
            val update = File(dir, "update.json")
            update.writeText(JsonObject(Json.parseToJsonElement(update.readText()).jsonObject + ("v" to JsonPrimitive(745)) - without.orEmpty()).toString())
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
    fun theUpdateAtTheStartStoresTheLeagueAndTheAlertTheDialogShowsAndTheStoresUpdateIsAskedFor() {
        val app = ProgramStart.launch()
        // The schedule loads the stored league's season: the league came with the update.
        compose.awaitText("Harbors")
        // The alert it stored opens by itself (the shell's AlertDisplayLambda: the dialog first).
        compose.awaitText("A new version")
        // The update prompt: with the server's upgrade switch stored, the activity's update manager asks the store
        // (Play's fake here: no store service answers under Robolectric) for its immediate update flow.
        val store = FakeAppUpdateManager(ApplicationProvider.getApplicationContext()).apply { setUpdateAvailable(745, AppUpdateType.IMMEDIATE) }
        app.onUi { activity ->
            val manager = activity.googlePlayAppUpdateProvider.get() as AppUpdateManager
            AppUpdateManager::class.java.getDeclaredField("updateManagerLazy").apply { isAccessible = true }.set(manager, lazyOf(store))
            manager.onCreate(activity)
        }
        compose.waitUntil(10_000) { app.onUi { }; store.isImmediateFlowVisible }
    }
}

/** The server alert's sheet from the program's start: an update with a sheet and no dialog (the dialog comes first). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelteRex::class)
class ServerAlertSheetStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppUpdateStartTest.NewerVersionStandIn(without = "al")
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSheetTheUpdateStoredOpensByItself() {
        ProgramStart.launch()
        compose.awaitText("Harbors")
        compose.awaitText("What's new")
        compose.awaitText("Later")
    }
}
