/*
 * Drives the whole app from launch to check that a due review is requested and its time recorded.
 * A class rule serves a copy of the backend data in which the update's review switch is on. The
 * test stores the install time and the switch before it launches. Success shows only as the
 * repository's last-review time turning non-null.
 */
package app.settings2

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.prefs.AppPreferences
import app.start.FromStart
import app.start.ProgramStart
import app.start.awaitText
import com.selterex.app.SelteRex
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.rules.ExternalResource
import stubs.backend.BackendStub
import java.io.File
import java.nio.file.Files
import org.junit.Test

/** The review prompt from the program's start: the shell's initial dialogs ask AppReviewPolicy, then Play's review flow. */
class ReviewFromStartTest : FromStart() {
    companion object {
        /**
         * The backend stand-in with its data, but its update turns the server's review switch ("rd") on. It starts
         * after FromStart's stand-in (JUnit applies the subclass's class rule inside), so the app is given its URL.
         */
        @get:ClassRule
        @JvmStatic
        val reviewSwitchOn = object : ExternalResource() {
            // Set in before and stopped in after, so one stub serves the whole class.
            lateinit var stub: BackendStub

            override fun before() {
                // The edit goes to a temporary copy, which leaves the shared data directory
                // unchanged for other tests that read it.
                val data = Files.createTempDirectory("backend").toFile()
                File("stubs/backend/data").copyRecursively(data, overwrite = true)
                val update = File(data, "update.json")
                // The plain text replace needs the exact text "rd": false in update.json, and any
                // other spacing leaves the file unchanged.
                update.writeText(update.readText().replace("\"rd\": false", "\"rd\": true"))
                stub = BackendStub(data).start(0)
                // The app finds this stub through the property, which is set in before so it is in
                // place before any test method launches the app.
                System.setProperty("selterex.api.url", stub.baseUrl)
            }

            override fun after() = stub.stop()
        }
    }


    @Test
    fun aDueReviewIsAskedForOnceTheShellShowsAndItsTimeIsStored() {
        val context = ApplicationProvider.getApplicationContext<SelteRex>()
        val settings = (context.l() as AppComponent).teamFavoritesRepository.get() as TeamFavoritesRepository
        val preferences = settings.dataSource as AppPreferences
        // Installed 15 days ago (past the 14 or 10 days), the server's review switch on (as its update sends it), no review
        // asked yet.
        runBlocking {
            // Fifteen days is past both install intervals, so only the stored switch and the empty
            // review time decide the result.
            settings.recordFirstLaunch(Instant.now().minus(Duration.ofDays(15)), "1")
            // with(preferences) brings the showReviewApp key and the dataStore extension into
            // scope for the edit.
            with(preferences) { context.dataStore.edit { it[showReviewApp] = true } }
            assertNull(settings.lastReviewInstant())
        }
        ProgramStart.launch()
        // Waits for the shell's content, which shows after the initial dialogs have run.
        compose.awaitText("Harbors")
        // The check asks Play for the review flow (ShowAppReview) and stores the time it asked.
        compose.waitUntil(30_000) { runBlocking { settings.lastReviewInstant() } != null }
    }
}
