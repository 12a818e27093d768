/*
 * Builds a real banner controller on a Robolectric context, with every coroutine on one
 * StandardTestDispatcher, so timers and launches run only when a test drives the scheduler. The
 * config holder gets a banner waterfall of "am" then "nb" and the reporting tag "t1". A listener
 * records logged events and shown-ad strings, and an AdAnalyticsTracker queues paid values in
 * adRevenue. After construction the helper fakes a connected network and runs the queued work. The
 * tests then check how failures walk the waterfall over virtual time, and where clicks and revenue
 * are sent.
 */
package ads2

import analytics.events.AdViewCallback
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.AdAnalyticsTracker
import app.ads.AdEventListener
import app.analytics.SelteRexAnalyticsRepository
import com.selterex.network.NetworkClient
import app.ads.AnalyticsDispatcher
import app.data.AdConfigHolder
import app.prefs.SettingsRepository
import app.serialization.Serializer
import app.settings2.AppConfig
import app.settings2.DeviceAppInfo
import app.settings2.NetworkConnectionChecker
import app.settings2.NetworkMonitor
import app.settings2.SportSelectionController
import app.settings3.FirstRunConfiguration
import app.store.MultiRoleHolder
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdSlot
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A banner slot on a screen: the program's controller picks the slots of the configured waterfall. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class AdControllerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Queues every task instead of running it, and it is shared with the scope and AppConfig, so
     * all of the controller's delays follow virtual time.
     */
    private val dispatcher = StandardTestDispatcher()
    /**
     * Each entry pairs a callback's name with its parameters.
     */
    private val logged = mutableListOf<Pair<String, Map<String, Any>?>>()
    private val revenue = mutableListOf<String>()
    /**
     * A real repository; the revenue test reads its pendingEvents.
     */
    private val adRevenue = SelteRexAnalyticsRepository(NetworkClient.networkApi())

    private fun bannerController(): AdController {
        val scope = CoroutineScope(dispatcher)
        val configuration = FirstRunConfiguration
        val holder = AdConfigHolder(MultiRoleHolder(null), Serializer())
        // The server's banner waterfall: Google's banner, then Nimbus.
        holder.configState.value = AdConfiguration(waterfalls = mapOf("b" to listOf("am", "nb")), reportingTag = "t1")
        val listener = object : AdEventListener {
            // Results are ignored; only logged events and shown ads are recorded.
            override fun onResultReported(callback: AdViewCallback, params: LinkedHashMap<String, Any>) {}
            override fun onAdShown(position: Float, format: AdScreen?, ad: String, platform: String, callback: String?) {
                // The revenue test expects "12.5 USD game am": the price's cents arrive as
                // position, the currency as ad, the screen's label next and the slot code as
                // platform.
                revenue += "$position $ad ${format?.label} $platform"
            }
            override fun onEventLogged(callback: AdViewCallback, params: MutableMap<String, Any>?) { logged += callback.name to params }
        }
        val appInfo = DeviceAppInfo(context)
        // Events reach the test listener and the analytics tracker; the third list is empty.
        val tracker = AnalyticsDispatcher(appInfo, listOf(listener, AdAnalyticsTracker(context, adRevenue, scope)), emptyList())
        val appConfig = AppConfig(appInfo, SettingsRepository(context), configuration, tracker, dispatcher, SportSelectionController(context))
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        val monitor = NetworkMonitor(NetworkConnectionChecker(connectivityManager), connectivityManager, scope)
        val controller = AdController(
            AdPlacement.Banner, AdScreen.Game, TopInlinePosition.INSTANCE, null, AdInventory(context, configuration),
            configuration, monitor, holder, appConfig, tracker, scope,
        )
        // The network comes up: the controller starts its waterfall.
        dispatcher.scheduler.runCurrent()
        // Builds capabilities that report internet access.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches those capabilities to the shadow's active network.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, internet)
        // Calls onAvailable on each registered network callback directly, as a real connection
        // would.
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onAvailable(connectivityManager.activeNetwork!!) }
        // Runs whatever those callbacks queued, so the controller has picked its first slot before
        // it is returned.
        dispatcher.scheduler.runCurrent()
        return controller
    }

    @Test
    fun failedAdsMoveDownTheWaterfallUntilNoFill() {
        val controller = bannerController()
        // The first code, "am", gives the AdMob banner.
        assertEquals(AdSlot.AdMobBanner, controller.adState.value.uniqueAdSlot?.adSlot)

        // Failures are reported for the slot currently shown.
        controller.onEvent(AdFailedEvent("no fill"), AdSlot.AdMobBanner)
        // One millisecond past 15 seconds of virtual time; by then the controller has moved on to
        // Nimbus.
        dispatcher.scheduler.advanceTimeBy(15_001)
        assertEquals(AdSlot.NimbusBanner, controller.adState.value.uniqueAdSlot?.adSlot)

        controller.onEvent(AdFailedEvent("no fill"), AdSlot.NimbusBanner)
        dispatcher.scheduler.advanceTimeBy(15_001)
        // Once both codes have failed, there is no slot and the waterfall is marked exhausted.
        assertNull(controller.adState.value.uniqueAdSlot)
        assertTrue(controller.adState.value.waterfallExhausted)
        // After a pause the waterfall starts over.
        dispatcher.scheduler.advanceTimeBy(5_001)
        // Five seconds and one millisecond later the first code is showing again and the exhausted
        // flag is cleared.
        assertEquals(AdSlot.AdMobBanner, controller.adState.value.uniqueAdSlot?.adSlot)
        assertFalse(controller.adState.value.waterfallExhausted)
    }

    @Test
    fun clicksAndRevenueGoToAnalytics() {
        val controller = bannerController()
        // Logs "ad_tapped" with the slot code, network and ad type.
        controller.onEvent(AdClickedEvent, AdSlot.AdMobBanner)
        controller.onEvent(AdPriceEvent(cents = 12.5f, currency = "USD"), AdSlot.AdMobBanner)
        // Only the click is logged; the price goes through onAdShown instead.
        assertEquals(listOf("ad_tapped" to mapOf("ad_slot" to "am", "ad_network" to "admob", "ad_type" to "banner")), logged)
        assertEquals(listOf("12.5 USD game am"), revenue)
        // The paid value is queued for the app's own analytics upload, with the configured reporting tag.
        dispatcher.scheduler.runCurrent()
        // Exactly one pending event is expected, for slot code "am" with tag "t1".
        assertEquals(listOf("am t1"), adRevenue.pendingEvents.map { "${it.adCode} ${it.reportTag}" })
    }
}
