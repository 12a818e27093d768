/*
 * Builds the remove-ads view model by hand from real app classes and checks its first state for a
 * user with no purchase. Before each test, a BackendStub serving the data folder is started and
 * its base URL is put in NetworkClient's base-URL system property. The property is cleared and the
 * server stopped after each test. An AdEventListener collects every reported screen name into
 * screens, which lets the test prove that creating the view model reports the purchase screen
 * once. Every coroutine runs on the unconfined dispatcher, so work started during construction
 * runs up to its first suspension before the state is read.
 */
package app.billing2

import analytics.events.AdViewCallback
import analytics.events.LogIdProvider
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.AdEventListener
import app.ads.AnalyticsDispatcher
import app.billing.BillingManager
import app.data.AdController
import app.prefs.SettingsRepository
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.DeviceAppInfo
import app.settings2.NetworkConnectionChecker
import app.settings2.SportSelectionController
import app.settings3.FirstRunConfiguration
import app.theme.Colors
import com.selterex.domain.model.ads.AdScreen
import com.selterex.network.NetworkClient
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStub

/** The remove-ads sheet (SwitchingProvider case 22) for a user who has not paid: the billing stand-in has no product. */
@RunWith(AndroidJUnit4::class)
class RemoveAdsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Port 0 lets the system pick a free port, and baseUrl then carries the port actually bound.
     */
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    /**
     * The listener fills this with each reported screen name, in order.
     */
    private val screens = mutableListOf<String>()

    @Before
    fun pointAtBackend() {
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun unpaidUserSeesTheDefaultOfferAndTheScreenIsTracked() {
        val appInfo = DeviceAppInfo(context)
        val listener = object : AdEventListener {
            override fun onResultReported(callback: AdViewCallback, params: LinkedHashMap<String, Any>) { screens += callback.screenName }
            override fun onAdShown(position: Float, format: AdScreen?, ad: String, platform: String, callback: String?) {}
            override fun onEventLogged(callback: AdViewCallback, params: MutableMap<String, Any>?) {}
        }
        val tracker = AnalyticsDispatcher(appInfo, listOf(listener), emptyList())
        val configuration = FirstRunConfiguration
        val purchases = SportSelectionController(context)
        val logIds = object : LogIdProvider {
            override suspend fun getOrCreateSessionId() = "session-1"
        }
        val billing = BillingManager(
            context, appInfo, NetworkConnectionChecker(context.getSystemService(ConnectivityManager::class.java)),
            AdController(configuration, purchases, tracker), logIds, tracker, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
        )
        val appConfig = AppConfig(appInfo, SettingsRepository(context), configuration, tracker, Dispatchers.Unconfined, purchases)

        val viewModel = RemoveAdsViewModel(billing, tracker, DateLabelFormatter(context, appConfig), appInfo)

        // No purchase state is known yet, and with none the view model shows an empty price and
        // the default yearly period.
        assertNull(billing.purchaseStateFlow.value)
        val state = viewModel.state.value
        assertEquals("", state.price)
        assertEquals("per year", state.period)
        // The default offer's background is Colors.colorNavy, turned into a Compose Color through
        // toULong.
        assertEquals(Color(Colors.colorNavy.toULong()), state.backgroundColor)
        assertFalse(state.closeScreen)
        assertNull(viewModel.messageRes.value)
        // The list must hold exactly one entry, so a repeated report or any other screen reported
        // during setup fails here.
        assertEquals(listOf("purchase"), screens)
    }
}
