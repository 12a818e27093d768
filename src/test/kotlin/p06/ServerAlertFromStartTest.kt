package p06

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.data.AppUpdateStartTest
import app.start.ProgramStart
import app.start.awaitText
import com.selterex.app.SelteRex
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The server alert from the program's start: the update (on a stand-in whose current version is newer) stores the
 * alert dialog and sheet; the shell's start (AlertDisplayLambda, the dialog first) opens the dialog by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelteRex::class)
class ServerAlertFromStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppUpdateStartTest.NewerVersionStandIn()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theServerAlertDialogOpensByItselfAtTheStart() {
        ProgramStart.launch()
        compose.awaitText("A new version")
        compose.awaitText("Version 12.7.6 is out")
    }
}
