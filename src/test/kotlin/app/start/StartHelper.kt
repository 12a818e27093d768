/*
 * Supplies the launch machinery shared by the start tests. FromStart gives each subclass a StandIn
 * class rule and a compose rule. StandIn starts BackendStub and sets its URL as a system property,
 * before Robolectric creates SelteRex. The compose rule works with whatever activity the test
 * launches. ProgramStart wraps the ActivityScenario. Its launch variants open MainActivity
 * plainly, by a screen's deep link, or by a raw link. onUi runs code on the activity's thread, and
 * navController pulls the NavHostController out of the composition by reflection. awaitText is the
 * polling wait most tests use after a launch.
 */
package app.start

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.deepLinkIntent
import com.selterex.app.ui.activities.MainActivity
import org.junit.ClassRule
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import java.io.File
import java.nio.file.Files

/**
 * The program's start in a test, as on a device: the backend stand-in, then SelteRex (Robolectric creates it from
 * the manifest) and MainActivity, opened as the launcher opens it or by one of Route's links.
 *
 *     class XFromStartTest : FromStart() {   // SelteRex (the tests' default Application is a plain one), the stand-in
 *     @Test fun x() {
 *         val app = ProgramStart.launch(Route.Screen.Standings)   // launch(): the first screen; launch("https://..."): a link
 *         compose.awaitText("Harbors")
 *         app.onUi { app.navController().navigate(Route.Sheet.Menu) }   // the shell's controller, for routes without a link
 *     }
 *
 * The stand-in is a class rule: it must run before the Application is created (its graph reads `selterex.api.url`).
 * A class on other data hides it with its own companion's `@get:ClassRule @JvmStatic val backend = StandIn { dir -> ... }`.
 * One start a test class (each class runs in a JVM of its own): a second Application in one JVM finds the process's
 * DataStores still bound to the first one's data directory, deleted with its test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelteRex::class)
abstract class FromStart {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandIn()
    }

    /**
     * The empty compose rule launches nothing itself; it works with the content of the activity
     * the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
}

/** The backend stand-in; with [edit]: on a copy of its data that [edit] changes first. */
class StandIn(private val edit: ((File) -> Unit)? = null) : ExternalResource() {
    /**
     * Set in before; reading it before the rule has run throws.
     */
    lateinit var stub: BackendStub

    override fun before() {
        // A relative path, resolved against the test process's working directory.
        var data = File("stubs/backend/data")
        // With an edit, the data tree is copied into a new temporary directory and edited there,
        // so the shared data on disk stays as it is. Without one, the stub serves the original
        // directory.
        if (edit != null) data = Files.createTempDirectory("stand-in").toFile().also { data.copyRecursively(it); edit(it) }
        stub = BackendStub(data).start(0)
        System.setProperty("selterex.api.url", stub.baseUrl)
    }

    override fun after() = stub.stop()
}

class ProgramStart(val scenario: ActivityScenario<MainActivity>) {
    /** Runs [block] on the activity's (main) thread. */
    fun <T> onUi(block: (MainActivity) -> T): T {
        // onActivity runs its block on the main thread and returns after it, so result is set by
        // then. runCatching carries any exception out, and getOrThrow rethrows it on the test
        // thread.
        var result: Result<T>? = null
        scenario.onActivity { result = runCatching { block(it) } }
        return result!!.getOrThrow()
    }

    /**
     * The shell's NavHostController (unnamed.SettingsScreen remembers it in the activity's composition; nothing
     * hands it out): found in the composition's slot table.
     */
    fun navController(): NavHostController = onUi { activity ->
        val view = (activity.findViewById<android.view.View>(android.R.id.content) as ViewGroup).getChildAt(0) as AbstractComposeView
        // Private fields are read by name, in turn: the view's composition, the original
        // composition it wraps, and that composition's slotTable. If Compose renames any of them,
        // this throws NoSuchFieldException.
        val wrapped = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view)
        val composition = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
        val table = composition.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(composition)
        // A null result, as when the content has not been composed yet, fails with this message.
        checkNotNull((table as CompositionData).find()) { "no NavHostController in the composition (content not shown yet?)" }
    }

    /**
     * Searches depth first: a group's own data is checked before its child groups, and groups are
     * visited in order, so the first controller met in that order is returned.
     */
    private fun CompositionData.find(): NavHostController? = compositionGroups.firstNotNullOfOrNull { group ->
        group.data.firstOrNull { it is NavHostController } as NavHostController? ?: group.find()
    }

    /**
     * Each variant returns a new ProgramStart around its own scenario; the link variant given null
     * is the same as the plain launch.
     */
    companion object {
        /** MainActivity as the launcher starts it (the first screen: the schedule). */
        fun launch(): ProgramStart = ProgramStart(ActivityScenario.launch(MainActivity::class.java))

        /** MainActivity opened by the link of [screen] (Route.kt's deep links). */
        fun launch(screen: Route.Screen): ProgramStart =
            ProgramStart(ActivityScenario.launch(screen.deepLinkIntent(ApplicationProvider.getApplicationContext())))

        /** MainActivity opened by [link] (one of getDeepLinks' patterns filled in); null: as the launcher starts it. */
        fun launch(link: String?): ProgramStart = if (link == null) launch() else ProgramStart(
            ActivityScenario.launch(
                Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    .setClassName(ApplicationProvider.getApplicationContext(), MainActivity::class.java.name)
            )
        )
    }
}

/** MainActivity opened by game [id]'s link, then the game's tab [tab] picked. */
fun ComposeTestRule.openGameTab(id: Int, tab: String): ProgramStart =
    ProgramStart.launch(Route.Screen.Game(id)).also { awaitText(tab); onNodeWithText(tab).performClick() }

/** Waits (idling the app) until a node shows [text] (a substring). */
fun ComposeTestRule.awaitText(text: String, timeoutMillis: Long = 30_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
