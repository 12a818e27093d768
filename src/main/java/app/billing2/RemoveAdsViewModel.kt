/*
 * Runs the remove-ads paywall and exposes its state, a one-shot message id and a progress flag as
 * read-only flows over mutable ones. On creation it records a screen view and keeps price and
 * period in step with the billing manager's product details. Subscribe and restore each launch a
 * collector of purchase events into onPurchaseResult and store it in purchaseJob, which blocks a
 * second start while set. onPurchaseResult cancels that collector, clears the guard, hides
 * progress, posts a message and sets closeScreen.
 */
package app.billing2

import android.app.Activity
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AnalyticsDispatcher
import app.billing.BillingManager
import app.billing.PurchaseResult
import app.settings2.DateLabelFormatter
import app.theme.Colors
import app.settings2.DeviceAppInfo
import analytics.events.Purchase
import analytics.events.AnalyticsEvent
import app.util.AppLogger
import com.android.billingclient.api.BillingFlowParams
import com.moloco.sdk.internal.publisher.d0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.isWomenOnly
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RemoveAdsViewModel(
    billingManager: BillingManager,
    analyticsDispatcher: AnalyticsDispatcher,
    dateLabelFormatter: DateLabelFormatter,
    event: DeviceAppInfo,
) : ViewModel() {
    val billingClient = billingManager
    val tracker = analyticsDispatcher
    private val resources = dateLabelFormatter
    private val appInfo = event

    var purchaseJob: Job? = null

    /**
     * The first state reads the details' current value: null details give an empty price and the
     * "per year" period, and the background depends only on isWomenOnly.
     */
    val mutableState = MutableStateFlow(
        RemoveAdsState(
            price =  billingClient.purchaseStateFlow.value?.formattedPrice().orEmpty(),
            period = billingClient.purchaseStateFlow.value?.formattedPeriod() ?: "per year",
            backgroundColor = if (appInfo.app.isWomenOnly) Color(0xFF6C48CB) else Color(Colors.colorNavy.toULong()),
            closeScreen = false
        )
    )

    val state = mutableState.asStateFlow()

    val mutableMessageRes = MutableStateFlow<Int?>(null)
    val messageRes = mutableMessageRes.asStateFlow()

    val mutableInProgress = MutableStateFlow(false)
    val inProgress = mutableInProgress.asStateFlow()

    init {
        viewModelScope.launch {
            tracker.trackScreenView(Purchase.INSTANCE)
            // This collection lasts as long as viewModelScope; each emission replaces only price
            // and period, so closeScreen and the background survive it.
            billingClient.purchaseStateFlow.collect { details ->
                mutableState.value = mutableState.value.copy(
                    price = details?.formattedPrice().orEmpty(),
                    period = details?.formattedPeriod() ?: "per year"
                )
            }
        }
    }

    /** SubscriptionAction case 0: the store's subscription page, then the event. */
    fun onManageSubscriptionsTap(activity: Activity?) {
        if (activity != null) d0_2.P(activity, null)
        // The event is tracked even when activity is null and nothing opens.
        tracker.trackAction(AnalyticsEvent("manage_subscription"))
    }

    /**
     * SubscriptionAction's other case: one purchase at a time (purchaseJob guards it); progress shows, the billing
     * results are collected into [onPurchaseResult], and the flow starts on the product details read once.
     */
    fun onSubscribeTap(activity: Activity?) {
        if (activity == null || purchaseJob != null) return
        mutableInProgress.value = true
        // The collector is launched before the billing flow, so it is in place when results come
        // back.
        purchaseJob = viewModelScope.launch { billingClient.purchaseEventFlow.collect { onPurchaseResult(it) } }
        val details = billingClient.purchaseStateFlow.value
        // With no details nothing is launched, but progress stays on and purchaseJob stays set
        // until a purchase event arrives.
        if (details == null) {
            AppLogger.warn(AppLogger.loggerFor(billingClient), "Start Purchase: Error, skuDetails are null", true)
        } else {
            // A response code of 0 is the billing library's OK; any other code is only logged,
            // leaving progress and the guard as they are.
            val responseCode = billingClient.billingClient.launchBillingFlow(activity, BillingFlowParams()).responseCode
            if (responseCode != 0) {
                AppLogger.warn(AppLogger.loggerFor(billingClient), "Purchasing, startRemoveAdsPurchase response: $responseCode", true)
            }
        }
        // Tracked whether or not the flow launched, but never after the early return.
        tracker.trackAction(AnalyticsEvent("remove_ads"))
    }

    /** Restores a purchase: the stored purchases are queried and their result collected as a purchase's. */
    fun onRestoreTap() {
        // Needs no activity, and shares purchaseJob with subscribe, so restore and subscribe block
        // each other.
        if (purchaseJob != null) return
        mutableInProgress.value = true
        purchaseJob = viewModelScope.launch { billingClient.purchaseEventFlow.collect { onPurchaseResult(it) } }
        billingClient.queryPurchases()
    }

    /** ResetAction case 0: the message was shown. */
    fun onMessageShown() {
        mutableMessageRes.value = null
    }

    /** ResetAction's other case: the progress dialog was dismissed (the purchase guard stays). */
    fun onProgressDismissed() {
        mutableInProgress.value = false
    }

    private fun onPurchaseResult(result: PurchaseResult) {
        // Cancelling from inside its own collector takes effect at the next suspension, so the
        // rest of this method still runs; only the first result per tap is handled.
        purchaseJob?.cancel()
        purchaseJob = null
        val hasPurchased = result is PurchaseResult.Success
        val messageRes = when (result) {
            is PurchaseResult.Success -> {
                when (result.restored) {
                    true -> R.string.purchase_restored
                    false -> R.string.purchase_success
                }
            }
            is PurchaseResult.Pending -> R.string.purchase_pending
            is PurchaseResult.Error -> {
                // Mapping is by ordinal: ordinal 4, or any above 6, gives null, so progress hides
                // but no new message is posted.
                when (result.code.ordinal) {
                    0 -> R.string.purchase_error_connection
                    1 -> R.string.purchase_error_already_owned
                    2 -> R.string.purchase_error_item_unavailable
                    3 -> R.string.purchase_error_unavailable
                    5 -> R.string.purchase_error_generic
                    6 -> R.string.purchase_no_purchases
                    else -> null
                }
            }
        }
        mutableInProgress.value = false
        // A null id leaves any earlier message in place rather than clearing it.
        if (messageRes != null) {
            mutableMessageRes.value = messageRes
        }
        // Pending and Error both set closeScreen to false, so only Success closes the screen.
        mutableState.value = state.value.copy(closeScreen = hasPurchased)
    }
}
