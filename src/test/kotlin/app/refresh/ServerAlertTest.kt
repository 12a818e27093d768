/*
 * Exercises the server-driven alert dialog and alert sheet. The test writes alert JSON straight
 * into the preferences datastore, as the config call would. It then builds view models over one
 * shared checker and favorites repository, and waits for their state to be published. store edits
 * the datastore and awaitValue polls the main looper. The last test composes both UIs and checks
 * that their buttons fire the close callbacks in click order. All tests share one application
 * context, so what one step stores is visible to the next.
 */
package app.refresh

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.AnalyticsDispatcher
import app.prefs.AppPreferences
import app.serialization.Serializer
import app.settings2.AlertInfoChecker
import app.settings2.TeamFavoritesRepository
import appinfo.AppInfoImpl
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The server's alert dialog and sheet, stored by the config call, shown once each when their rules allow. */
@RunWith(AndroidJUnit4::class)
class ServerAlertTest {
    /**
     * The Compose rule supplies the activity that setContent and the node finders in the last test
     * need.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = AppPreferences(context, Serializer())
    private val appInfo = AppInfoImpl(context)
    private val repository = TeamFavoritesRepository(preferences, appInfo)
    /**
     * The checker works on Dispatchers.IO, so view model state arrives off the test thread, which
     * is why reads go through awaitValue.
     */
    private val checker = AlertInfoChecker(repository, Dispatchers.IO)
    private val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())

    /**
     * Writes only the arguments that are not null, so a call that passes only a sheet leaves any
     * stored dialog as it was. with(preferences) brings the dataStore extension and the dialog and
     * sheet keys into scope.
     */
    private fun store(dialog: String? = null, sheet: String? = null) = runBlocking {
        with(preferences) {
            context.dataStore.edit { prefs ->
                dialog?.let { prefs[preferences.dialog] = it }
                sheet?.let { prefs[preferences.sheet] = it }
            }
        }
    }

    /**
     * Polls for up to five seconds, idling the main looper and sleeping 10 ms between reads. On
     * timeout it returns the last read, possibly null, so the following assertion reports the
     * mismatch.
     */
    private fun <T> awaitValue(read: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 5_000
        while (read() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun dialogIsShownOnceThenMarkedSeen() {
        store(dialog = """{"id":"d1","title":"Update","msg":"New season","button":"Open","buttonUrl":"https://example.org","e":"alert_d1"}""")
        val first = ServerAlertDialogViewModel(checker, repository, tracker)
        assertEquals(ServerAlertDialogState("Update", "New season", false, "Open", "https://example.org"), awaitValue { first.state.value })
        // The shown id is recorded asynchronously, so it is awaited too before the checker is
        // asked again.
        assertEquals(setOf("d1"), awaitValue { runBlocking { preferences.shownAlerts() } })
        // Seen: the checker refuses it from now on.
        assertFalse(runBlocking { checker.shouldShowAlertDialog() })
    }

    @Test
    fun sheetWaitsForItsInstallDays() {
        // Recording first launch as now means no install days have passed yet.
        runBlocking { repository.recordFirstLaunch(Instant.now(), "1.0 1") }
        // With first launch just recorded, the sheet carrying "sa":3 is refused, while s2, stored
        // next without that field, is shown.
        store(sheet = """{"i":"s1","t":"Hello","m":"Try **pro**","sa":3,"r":0}""")
        assertFalse(runBlocking { checker.shouldShowAlertSheet() })
        store(sheet = """{"i":"s2","t":"Hello","m":"Try **pro**","r":0}""")
        val viewModel = ServerAlertSheetViewModel(checker, repository, tracker)
        assertTrue(awaitValue { viewModel.state.value } != null)
        assertEquals("s2", viewModel.sheetInfo?.id)
        // Only a sheet was stored, so the dialog entry stays empty.
        assertNull(runBlocking { preferences.alertInfoDialog() })
    }

    @Test
    fun theSheetAndTheDialogShowTheStoredAlertAndCloseOnTheirButtons() {
        store(
            dialog = """{"id":"d2","title":"Season","msg":"Week 1 is here","button":"Open","e":"alert_d2"}""",
            sheet = """{"i":"s3","t":"Hello","m":"Try **pro**","d":"Later","r":0}""",
        )
        val sheet = ServerAlertSheetViewModel(checker, repository, tracker)
        val dialog = ServerAlertDialogViewModel(checker, repository, tracker)
        // Both states are awaited before composing, so the UI starts with loaded alerts rather
        // than empty ones.
        awaitValue { sheet.state.value }
        awaitValue { dialog.state.value }
        val closed = mutableListOf<String>()
        rule.setContent {
            androidx.compose.foundation.layout.Column {
                ServerAlertSheet(sheet) { closed += "sheet" }
                ServerAlertDialog(dialog) { closed += "dialog" }
            }
        }
        // The stored message reads "Try **pro**" but the node text is "Try pro", so the emphasis
        // marks are rendered rather than shown as asterisks.
        rule.onNodeWithText("Try pro").assertExists()
        rule.onNodeWithText("Later").performClick()
        rule.onNodeWithText("Week 1 is here").assertExists()
        // "Open" is the dialog's button, and the sheet's button was "Later", so the closes are
        // recorded sheet first and then dialog.
        rule.onNodeWithText("Open").performClick()
        assertEquals(listOf("sheet", "dialog"), closed)
    }
}
