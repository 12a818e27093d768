/*
 * Starts the program with the billing store reporting an owned "remove_ads" subscription, opens
 * the remove-ads sheet over the draft screen, and restores. The backend refuses the purchase, so
 * the app stays ad-supported and the draft's banner comes back after the sheet closes. Owned
 * purchases are static store state, so they are cleared after each test.
 */
package app.ads

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Remove ads from the program's start: the store stand-in has no offer, a purchase it reports is refused, ads stay. */
class RemoveAdsFromStartTest : FromStart() {

    /**
     * The owned purchases outlive the test, so they are emptied for the tests that follow.
     */
    @After
    fun clearStore() = BillingClient.setOwnedPurchasesForTest(emptyList())

    @Test
    fun aPurchaseTheStoreReportsIsRefusedByVerificationAndTheBannerStays() {
        val packageName = ApplicationProvider.getApplicationContext<SelteRex>().packageName
        // A purchased "remove_ads" subscription with token "token-1" for this app's package is
        // what the store reports on query.
        BillingClient.setOwnedPurchasesForTest(
            listOf(Purchase(BillingClient.ProductType.SUBS, listOf("remove_ads"), Purchase.PurchaseState.PURCHASED, "token-1", packageName)),
        )
        withInternet()
        val app = ProgramStart.launch(Route.Screen.Draft(3))
        compose.awaitText("Lee Morgan")
        // The banner shows before the sheet opens, so the test can later check that it comes back.
        compose.waitUntil(30_000) { app.onUi { adViews(it.window.decorView) }.isNotEmpty() }
        val nav = app.navController()
        // Navigation runs on the UI thread through the activity's NavController.
        app.onUi { nav.navigate(Route.Sheet.RemoveAds) }
        // The store has no product: no price is offered.
        compose.awaitText("Remove Ads Subscription")
        // The price is empty, which leaves two spaces between "Only" and "per".
        compose.onNodeWithText("Only  per year").assertExists()
        // Restoring finds the purchase; the backend's verification refuses it.
        compose.onNodeWithText("Restore Subscription").performClick()
        compose.awaitText("The purchase could not be completed")
        // The refused purchase leaves the app not ad-free.
        assertFalse(app.onUi { it.mainViewModel.appConfig.isAdFree() })
        // Under the sheet the draft is paused and its slot dropped; back on the draft the banner loads again.
        app.onUi { nav.popBackStack() }
        compose.waitUntil(30_000) { app.onUi { adViews(it.window.decorView) }.isNotEmpty() }
        // The returned banner again holds AdView's placeholder text in its first child.
        assertEquals(AdView.PLACEHOLDER_TEXT, app.onUi { (adViews(it.window.decorView).single().getChildAt(0) as TextView).text })
    }
}
