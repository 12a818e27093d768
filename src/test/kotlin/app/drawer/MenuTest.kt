/*
 * Tests the drawer in two ways. The first builds MenuViewModel by hand from real preference,
 * config and billing objects and checks its item list when no purchase offer is known. The second
 * launches the whole program, opens the drawer from the top bar and follows each item to its
 * screen, checking the back stack through the navigation controller. The class rule keeps one
 * StandIn for both tests, and the empty compose rule attaches to whatever activity
 * ProgramStart.launch starts.
 */
package app.drawer

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.events.LogIdProvider
import app.ads.AnalyticsDispatcher
import app.billing.BillingManager
import app.data.AdController
import app.prefs.AppPreferences
import app.prefs.SettingsRepository
import app.serialization.Serializer
import app.settings2.AppConfig
import app.settings2.NetworkConnectionChecker
import app.settings2.SportSelectionController
import app.settings2.TeamFavoritesRepository
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import app.start.tapTopBar
import appinfo.AppInfoImpl
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The drawer: its items for this app, and from the program's start the shell's menu icon opens it and an item leads on. */
@RunWith(AndroidJUnit4::class)
class MenuTest {
    companion object {
        /**
         * As a class rule, it starts before the first test and stops after the last one, so both
         * tests share it.
         */
        @get:ClassRule
        @JvmStatic
        val backend = StandIn()
    }

    /**
     * An empty rule sets no content of its own; it finds the compositions of the activity that the
     * program launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun menuListsTheScreensAndHidesRemoveAdsWhileTheOfferIsUnknown() {
        val appInfo = AppInfoImpl(context)
        val configuration = TeamFavoritesRepository(AppPreferences(context, Serializer()), appInfo)
        val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())
        val purchases = SportSelectionController(context)
        val appConfig = AppConfig(appInfo, SettingsRepository(context), configuration, tracker, Dispatchers.Unconfined, purchases)
        // A fixed session id is all BillingManager needs from this provider here.
        val logIds = object : LogIdProvider {
            override suspend fun getOrCreateSessionId() = "session-1"
        }
        // The unconfined scope and dispatchers start coroutines at once on the calling thread
        // rather than on a pool.
        val billing = BillingManager(
            context, appInfo, NetworkConnectionChecker(context.getSystemService(ConnectivityManager::class.java)),
            AdController(configuration, purchases, tracker), logIds, tracker,
            CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
        )
        val viewModel = MenuViewModel(configuration, appInfo, appConfig, billing)
        // The NFL app lists the draft; no store offer is known, so remove-ads stays out.
        assertEquals(MenuItem.entries - MenuItem.RemoveAds, viewModel.state.value.menuItems)
    }

    @Test
    @Config(application = SelteRex::class)
    fun shellsMenuIconOpensTheDrawerAndItsItemsOpenTheirScreensWithTheirBars() {
        val app = ProgramStart.launch()
        // The schedule has drawn once Harbors appears.
        compose.awaitText("Harbors")
        // The schedule's bar: the menu icon is its leftmost button.
        compose.tapTopBar(last = false)
        // Stat Leaders is a drawer item, so seeing its text shows that the drawer is open.
        compose.awaitText("Stat Leaders")
        compose.onNodeWithText("News").performClick()
        compose.waitForIdle()
        val nav = app.navController()
        // The drawer pops itself, then the screen opens above the schedule.
        assertTrue(app.onUi { nav.currentDestination!!.hasRoute(Route.Screen.News::class) })
        assertTrue(app.onUi { nav.previousBackStackEntry!!.destination.hasRoute(Route.Screen.Schedule::class) })
        // Settings hands its own bar to the shell: the News bar gives way to the Settings title.
        compose.tapTopBar(last = false)
        compose.awaitText("Stat Leaders")
        compose.onNodeWithText("Settings").performClick()
        // Waits up to ten seconds for all three conditions: the Color row shows that Settings is
        // open, and the absence of News text shows that the News bar has gone.
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("Color").fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("News").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Settings").fetchSemanticsNodes().isNotEmpty()
        }
        // Every other item the drawer lists opens its screen, each replacing the last above the schedule.
        val destinations = listOf(
            "Teams" to Route.Screen.TeamList::class, "Standings" to Route.Screen.Standings::class,
            "Stat Leaders" to Route.Screen.StatLeaders::class, "Draft" to Route.Screen.Draft::class,
        )
        // Each pass reopens the drawer by navigating to the Menu sheet directly. It clicks only a
        // clickable node with the label, so other text with the same words is not picked. It then
        // checks that the new screen sits directly above the schedule.
        for ((label, route) in destinations) {
            app.onUi { nav.navigate(Route.Sheet.Menu) }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(label) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText(label) and hasClickAction()).performClick()
            compose.waitForIdle()
            assertTrue(label, app.onUi { nav.currentDestination!!.hasRoute(route) })
            assertTrue(label, app.onUi { nav.previousBackStackEntry!!.destination.hasRoute(Route.Screen.Schedule::class) })
        }
        // Schedule, the screen below them all, is gone back to.
        app.onUi { nav.navigate(Route.Sheet.Menu) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Schedule") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Schedule") and hasClickAction()).performClick()
        compose.waitForIdle()
        assertTrue(app.onUi { nav.currentDestination!!.hasRoute(Route.Screen.Schedule::class) && nav.previousBackStackEntry == null })
    }
}
