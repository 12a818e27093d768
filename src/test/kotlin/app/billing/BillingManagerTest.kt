/*
 * Builds BillingManager on a test dispatcher, with the network client pointed through a system
 * property at a BackendStub server and with the billing client's owned purchases set per test. The
 * manager's coroutines run only when `firstEvent` advances the dispatcher, and `firstEvent` waits,
 * up to ten seconds of real time, for the first PurchaseResult on `purchaseEventFlow`. The tests
 * cover a store with nothing owned, an owned purchase the backend refuses, and launching the
 * purchase flow while billing is unavailable. The purchase record is shared with the AdController,
 * so each test can check that no purchase was stored.
 */
package app.billing

import analytics.events.LogIdProvider
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.AnalyticsDispatcher
import app.data.AdController
import app.settings2.NetworkConnectionChecker
import app.settings2.SportSelectionController
import app.settings3.FirstRunConfiguration
import appinfo.AppInfoImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.selterex.network.NetworkClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendStub

/** Remove ads through Play Billing: the store stand-in answers unpaid, the backend refuses every purchase. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class BillingManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Port 0 picks any free port; `baseUrl` is what the system property points at.
     */
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    /**
     * Coroutines on this dispatcher only queue until its scheduler is advanced, so the test
     * decides when the manager's work runs.
     */
    private val dispatcher = StandardTestDispatcher()
    /**
     * Handed to the AdController and also kept by the test, which reads through it whether a
     * purchase was recorded.
     */
    private val purchases = SportSelectionController(context)

    @Before
    fun pointAtBackend() {
        // Set before any manager is built, so the network client it creates uses the server
        // started above.
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() {
        // The owned purchases are static billing state, so they are emptied before the property is
        // cleared and the server stops.
        BillingClient.setOwnedPurchasesForTest(emptyList())
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun billingManager(): BillingManager {
        val appInfo = AppInfoImpl(context)
        val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())
        val settings = FirstRunConfiguration
        // A fixed session id for the manager to send with its requests.
        val logIds = object : LogIdProvider {
            override suspend fun getOrCreateSessionId() = "session-1"
        }
        val connectivity = NetworkConnectionChecker(context.getSystemService(ConnectivityManager::class.java))
        return BillingManager(
            context, appInfo, connectivity, AdController(settings, purchases, tracker), logIds, tracker,
            CoroutineScope(dispatcher), dispatcher,
        )
    }

    /** Runs the manager's coroutines (they hop to IO and back) until the first purchase event. */
    private fun firstEvent(manager: BillingManager): PurchaseResult {
        // The Unconfined start subscribes at once, before the loop below first lets the manager
        // run.
        val event: Deferred<PurchaseResult> = CoroutineScope(Dispatchers.Unconfined).async { manager.purchaseEventFlow.first() }
        // Ten seconds of real time: each round advances the test scheduler, then sleeps 5 ms so
        // work on IO threads can finish and post back.
        val deadline = System.currentTimeMillis() + 10_000
        while (!event.isCompleted && System.currentTimeMillis() < deadline) {
            dispatcher.scheduler.advanceUntilIdle()
            Thread.sleep(5)
        }
        // `getCompleted` throws if no event arrived before the deadline, which fails the test.
        return event.getCompleted()
    }

    @Test
    fun removeAdsStaysUnpaidWithNothingOwned() {
        val manager = billingManager()
        // The client connects, finds no product in the store and no purchase: nothing removes the ads.
        assertEquals(FailureResult(FailureKind.NoPurchases), firstEvent(manager))
        // With nothing owned no purchase state is published.
        assertNull(manager.purchaseStateFlow.value)
        assertFalse(runBlocking { purchases.isPurchased() })
        // The product the manager asks the store for.
        assertEquals("remove_ads", manager.productId)
    }

    @Test
    fun ownedPurchaseIsRefusedByVerification() {
        BillingClient.setOwnedPurchasesForTest(
            listOf(Purchase(BillingClient.ProductType.SUBS, listOf("remove_ads"), Purchase.PurchaseState.PURCHASED, "token-1", context.packageName)),
        )
        val manager = billingManager()
        // The store reports the purchase; the backend refuses it, so ads stay.
        assertEquals(FailureResult(FailureKind.Generic), firstEvent(manager))
        assertFalse(runBlocking { purchases.isPurchased() })
        // A refused restore does not leave a restore marked pending.
        assertFalse(manager.restorePending)
    }

    @Test
    fun purchaseFlowFailsWhileBillingIsUnavailable() {
        val manager = billingManager()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The billing flow is launched with empty params, and `toErrorResult` must map the
        // unavailable result to PurchaseUnavailable.
        val result = manager.billingClient.launchBillingFlow(activity, BillingFlowParams())
        assertEquals(FailureResult(FailureKind.PurchaseUnavailable), manager.toErrorResult(result))
    }
}
