/*
 * Renders the remove-ads paywall in a Compose rule under Robolectric and drives it as a user who
 * has not paid. A BillingManager is built from the shared StandFixture's context, tracker and
 * scope with an unconfined dispatcher, then wrapped in RemoveAdsViewModel and hosted by
 * PaywallHost, whose dismiss callback counts calls. The test taps Subscribe and checks that
 * progress shows with no subscription and no dismissal. It then clears the progress, taps No
 * Thanks and expects exactly one dismissal.
 */
package app.billing2

import analytics.events.LogIdProvider
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.billing.BillingManager
import app.data.AdController
import app.settings2.NetworkConnectionChecker
import app.settings2.SportSelectionController
import app.settings3.StandFixture
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remove-ads sheet (fk.b_2 kind 6) for a user who has not paid: the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own fixture, and
     * tearDown closes it after that test.
     */
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun theUnpaidOfferShowsAndSubscribingWithoutAProductStartsNoPurchase() {
        val billing = BillingManager(
            f.context, f.appInfo, NetworkConnectionChecker(f.context.getSystemService(ConnectivityManager::class.java)),
            AdController(f.configuration, SportSelectionController(f.context), f.tracker), object : LogIdProvider {
                override suspend fun getOrCreateSessionId() = "session-1"
            }, f.tracker,
            f.scope, Dispatchers.Unconfined,
        )
        val viewModel = RemoveAdsViewModel(billing, f.tracker, f.formatter, f.appInfo)
        // This is a counter rather than a flag, so a second dismissal would show up as 2 instead
        // of passing unnoticed.
        var dismissed = 0
        rule.setContent { PaywallHost(viewModel) { dismissed++ } }

        rule.onNodeWithText("Only  per year").assertExists()
        rule.onNodeWithText("    Subscribe    ").performClick()
        rule.waitForIdle()
        // no product from the stand-in: progress shows, the sheet stays, nothing was bought
        assertTrue(viewModel.inProgress.value)
        assertEquals(false, viewModel.state.value.isSubscribed)
        assertEquals(0, dismissed)
        // The progress state is cleared before the decline tap, so the dismissal counted next
        // comes only from No Thanks.
        viewModel.onProgressDismissed()
        rule.onNodeWithText("No Thanks").performClick()
        assertEquals(1, dismissed)
    }
}
