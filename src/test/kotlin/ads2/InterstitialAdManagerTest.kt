/*
 * Drives InterstitialAdManager directly on a Robolectric activity, with an in-memory
 * AppConfiguration, an ad config holder whose interstitial frequency is set by the test, and a
 * network that reports internet. The manager reads the last shown time through the configuration
 * and stores a new one when it shows an ad, so repeated checks depend on that shared `shownAt`
 * field. Ad events reach the test through an AdEventListener handed to AnalyticsDispatcher, which
 * records each logged callback name. One test follows a due interstitial through show, record and
 * tap; the other covers premium and running out of waterfall slots.
 */
package ads2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.AdEventListener
import app.ads.AnalyticsDispatcher
import app.data.AdConfigHolder
import app.providers.AdProviderFactory
import app.serialization.Serializer
import app.settings2.AppConfiguration
import app.settings2.NetworkConnectionChecker
import app.store.MultiRoleHolder
import appinfo.AppInfoImpl
import analytics.events.AdViewCallback
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.AdFrequency
import com.selterex.domain.model.ads.AdScreen
import java.time.Duration
import java.time.Instant
import java.util.LinkedHashMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The interstitial shown through the program's manager: frequency from the ad config, the waterfall's first slot (Google). */
@RunWith(AndroidJUnit4::class)
class InterstitialAdManagerTest {
    /**
     * A Robolectric activity taken through `setup()`, used as the context for both AdInventory and
     * the manager.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Null means no interstitial has been shown yet; `saveInterstitialShown` sets it and
     * `lastShownTime` returns it, so the manager sees its own earlier shows.
     */
    private var shownAt: Instant? = null
    private val configuration = object : AppConfiguration {
        override suspend fun lastShownTime() = shownAt
        // Three days since first launch is far past the 10-minute initial wait, so the first check
        // is due.
        override suspend fun firstLaunchTime(): Instant = Instant.now().minus(Duration.ofDays(3))
        override suspend fun saveInterstitialShown() { shownAt = Instant.now() }
        // A `var`, so a test can switch premium on after the manager has been built around this
        // same object.
        override var hasPremium = false
    }
    /**
     * Names of the callbacks that reach `onEventLogged`, in order; the tap test reads the last
     * one.
     */
    private val clicks = mutableListOf<String>()

    private fun manager(): InterstitialAdManager {
        val holder = AdConfigHolder(MultiRoleHolder(null), Serializer())
        // Due 10 minutes after install, then every 60 minutes.
        holder.configState.value = AdConfiguration(interstitialFrequency = AdFrequency(initialMinutes = 10, repeatMinutes = 60))
        val inventory = AdInventory(activity, configuration)
        val listener = object : AdEventListener {
            override fun onResultReported(callback: AdViewCallback, params: LinkedHashMap<String, Any>) {}
            override fun onAdShown(position: Float, format: AdScreen?, ad: String, platform: String, callback: String?) {}
            override fun onEventLogged(callback: AdViewCallback, params: MutableMap<String, Any>?) { clicks += callback.name }
        }
        // The recording listener is the only one, so every event the dispatcher forwards to
        // listeners lands in `clicks`.
        val tracker = AnalyticsDispatcher(AppInfoImpl(activity), listOf(listener), emptyList())
        val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)!!
        // Give the active network the internet capability, so the NetworkConnectionChecker built
        // on this ConnectivityManager reports a connection.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, internet)
        val connectivity = NetworkConnectionChecker(connectivityManager)
        return InterstitialAdManager(activity, connectivity, holder, inventory, configuration, AdProviderFactory(inventory), tracker)
    }

    @Test
    fun dueInterstitialIsShownOnceAndRecorded() {
        val manager = manager()
        // True on the first call: no earlier show is stored, and the 10-minute initial interval
        // has long passed.
        assertTrue(runBlocking { manager.checkShowInterstitial() })
        // Runs the work queued on the main looper, which is where the show happens and its time is
        // saved.
        shadowOf(Looper.getMainLooper()).idle()
        // The placeholder interstitial showed: its time is stored, so the next one waits for the repeat interval.
        assertTrue(shownAt != null)
        // False right after a show: `shownAt` is only moments old and the repeat interval is 60
        // minutes.
        assertFalse(runBlocking { manager.checkShowInterstitial() })
        manager.onAdEvent(AdClickedEvent, com.selterex.domain.model.ads.AdSlot.AdMobInterstitial)
        // Requests, loads and failures are sampled (about 1 in 11 reach analytics); a tap always does.
        assertEquals("ad_tapped", clicks.last())
    }

    @Test
    fun noInterstitialForPremiumOrWhenTheWaterfallRunsOut() {
        val manager = manager()
        // Premium wins over a due interstitial, so this check is false even though no show has
        // been recorded.
        configuration.hasPremium = true
        assertFalse(runBlocking { manager.checkShowInterstitial() })
        // Every slot of the interstitial waterfall (Google, Nimbus, Amazon) tried once: no fill is left.
        repeat(3) { assertTrue(manager.loadInterstitial()) }
        // A fourth load finds no slot left in the three-slot waterfall and returns false.
        assertFalse(manager.loadInterstitial())
    }
}
