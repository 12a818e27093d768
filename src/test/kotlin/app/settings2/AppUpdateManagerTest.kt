/*
 * Checks that the in-app update prompt starts Play's immediate update flow on create only when the
 * stored server flag allows it. The manager is built over a real activity and the app's
 * preferences. Its update service is swapped by reflection for Play's FakeAppUpdateManager, which
 * reports whether the flow became visible. A tracker listener collects the names of logged events,
 * so the test can assert the start event too.
 */
package app.settings2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import app.ads.AdEventListener
import app.ads.AnalyticsDispatcher
import app.prefs.AppPreferences
import app.serialization.Serializer
import appinfo.AppInfoImpl
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.selterex.domain.model.ads.AdScreen
import analytics.events.AdViewCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app update prompt: SwitchingProvider's activity binding 0, a lifecycle observer of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppUpdateManagerTest {
    /**
     * A real ComponentActivity is taken through its lifecycle, so it serves as context, datastore
     * owner and update host.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val preferences = AppPreferences(activity, Serializer())
    private val events = mutableListOf<String>()
    /**
     * Only logged events are recorded, by their callback names; the other listener calls are
     * ignored.
     */
    private val tracker = AnalyticsDispatcher(AppInfoImpl(activity), listOf(object : AdEventListener {
        override fun onResultReported(callback: AdViewCallback, params: LinkedHashMap<String, Any>) {}
        override fun onAdShown(position: Float, format: AdScreen?, ad: String, platform: String, callback: String?) {}
        override fun onEventLogged(callback: AdViewCallback, params: MutableMap<String, Any>?) { events += callback.name }
    }), emptyList())

    /** The manager on Play's fake update service (in place of the store's, which can't be reached here). */
    private fun manager(store: FakeAppUpdateManager) =
        AppUpdateManager(activity, AppInfoImpl(activity), TeamFavoritesRepository(preferences, AppInfoImpl(activity)), tracker).also {
            // Overwrites the private updateManagerLazy field with a ready lazy holding the fake,
            // so the manager never builds its own. Renaming that field breaks this line.
            AppUpdateManager::class.java.getDeclaredField("updateManagerLazy").apply { isAccessible = true }.set(it, lazyOf(store))
        }

    /**
     * Idles the main looper up to 100 times with 20 ms pauses and returns early once the condition
     * holds. With a condition that is always false it waits the whole two seconds.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun `an update the server announces starts the store's immediate flow on create, none without the server's switch`() {
        // The fake reports version code 745 as available for an immediate update.
        val store = FakeAppUpdateManager(activity).apply { setUpdateAvailable(745, AppUpdateType.IMMEDIATE) }
        manager(store).onCreate(activity)
        settle { false }
        // Without the stored upgrade flag the flow stays hidden, even though an update is
        // available.
        assertFalse(store.isImmediateFlowVisible)

        // Sets the server's switch in the datastore, then a new manager reads it on create.
        runBlocking { with(preferences) { activity.dataStore.edit { it[appUpgradeAvailable] = true } } }
        manager(store).onCreate(activity)
        settle { store.isImmediateFlowVisible }
        assertTrue(store.isImmediateFlowVisible)
        // The started event is logged once, and only on the run where the flow starts.
        assertEquals(listOf("app_update_started"), events)
    }
}
