/*
 * Launches the whole app against a backend whose update data names version 745, and checks what
 * the startup update leaves behind. newerVersionStandIn builds a class rule that rewrites
 * update.json in a copy of the backend data before serving it, optionally dropping one key. The
 * first test waits for the schedule and the stored alert. It then puts a FakeAppUpdateManager
 * inside the activity's AppUpdateManager and runs its onCreate again, so the immediate update flow
 * can be observed. The second test drops the al key and expects the sheet form of the alert.
 */
package app.data

import androidx.test.core.app.ApplicationProvider
import app.settings2.AppUpdateManager
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import app.start.awaitText
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.ClassRule
import org.junit.Test

/**
 * The app update from the program's start (SelteRex -> AppInitialization -> ScheduleInitialization), on a stand-in
 * whose current version is newer than the app's: the league and teams it sends are stored (the schedule of the
 * stored league shows), and so is its server alert, which the alert dialog (SwitchingProvider case 25) shows at the
 * start by itself.
 */
class AppUpdateStartTest : FromStart() {
    companion object {
        /** The stand-in on a copy of its data whose update.json names a newer version than the app's (744). */
        fun newerVersionStandIn(without: String? = null) = StandIn { dir ->
            val update = File(dir, "update.json")
            // Parses the file, sets v to 745 and removes the key named by without, then writes the
            // result back as text; JsonObject wraps the result again because the map operators
            // return a plain map.
            update.writeText(JsonObject(Json.parseToJsonElement(update.readText()).jsonObject + ("v" to JsonPrimitive(745)) - without.orEmpty()).toString())
        }

        /**
         * As a ClassRule exposed through JvmStatic, the backend is set up once for the whole class
         * before any test runs.
         */
        @get:ClassRule
        @JvmStatic
        val backend = newerVersionStandIn()
    }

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
            // Reflection replaces the private updateManagerLazy with lazyOf(store), so the manager
            // talks to FakeAppUpdateManager; onCreate has to run after this swap for the store to
            // be asked.
            AppUpdateManager::class.java.getDeclaredField("updateManagerLazy").apply { isAccessible = true }.set(manager, lazyOf(store))
            manager.onCreate(activity)
        }
        // Each poll passes through app.onUi with an empty block before reading
        // isImmediateFlowVisible, for up to ten seconds.
        compose.waitUntil(10_000) { app.onUi { }; store.isImmediateFlowVisible }
    }
}

/** The server alert's sheet from the program's start: an update with a sheet and no dialog (the dialog comes first). */
class ServerAlertSheetStartTest : FromStart() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppUpdateStartTest.newerVersionStandIn(without = "al")
    }

    @Test
    fun theSheetTheUpdateStoredOpensByItself() {
        ProgramStart.launch()
        compose.awaitText("Harbors")
        compose.awaitText("What's new")
        compose.awaitText("Later")
    }
}
