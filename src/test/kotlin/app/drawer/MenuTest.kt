package app.drawer

import android.content.Context
import android.net.ConnectivityManager
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.events.LogIdProvider
import app.ads.AnalyticsDispatcher
import app.billing.BillingManager
import app.compose.cache.onDrawerItemClick
import app.data.AdController
import app.prefs.AppPreferences
import app.prefs.SettingsRepository
import app.serialization.Serializer
import app.settings2.AppConfig
import app.settings2.NetworkConnectionChecker
import app.settings2.SportSelectionController
import app.settings2.TeamFavoritesRepository
import appinfo.AppInfoImpl
import com.selterex.app.navigation.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The drawer: its items for this app and where a tap on one leads. */
@RunWith(AndroidJUnit4::class)
class MenuTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun menuListsTheScreensAndHidesRemoveAdsWhileTheOfferIsUnknown() {
        val appInfo = AppInfoImpl(context)
        val configuration = TeamFavoritesRepository(AppPreferences(context, Serializer()), appInfo)
        val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())
        val purchases = SportSelectionController(context)
        val appConfig = AppConfig(appInfo, SettingsRepository(context), configuration, tracker, Dispatchers.Unconfined, purchases)
        val logIds = object : LogIdProvider {
            override suspend fun getOrCreateSessionId() = "session-1"
        }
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
    fun drawerItemOpensItsScreenAboveTheSchedule() {
        val nav = NavHostController(context)
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = Route.Screen.Schedule) {
            composable<Route.Screen.Schedule> {}
            composable<Route.Screen.News> {}
            composable<Route.Screen.Standings> {}
        }
        nav.onDrawerItemClick(MenuItem.News)
        nav.onDrawerItemClick(MenuItem.Standings)
        // The drawer pops back to the schedule before opening the next screen.
        assertTrue(nav.currentDestination!!.hasRoute(Route.Screen.Standings::class))
        assertTrue(nav.previousBackStackEntry!!.destination.hasRoute(Route.Screen.Schedule::class))
        // Schedule is the entry below: the tap just goes back to it.
        nav.onDrawerItemClick(MenuItem.Schedule)
        assertTrue(nav.currentDestination!!.hasRoute(Route.Screen.Schedule::class))
        assertEquals(null, nav.previousBackStackEntry)
    }
}
