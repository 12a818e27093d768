/*
 * Wraps a Play Billing client: it builds the client with pending one-time purchases enabled, picks
 * the product id from the app's isCFB flag, and starts a connection only for Google store builds.
 * Billing callbacks for purchase updates and purchase queries are moved onto
 * applicationBackgroundScope and handled by PurchaseCoroutine with case 0 or case 1. That
 * coroutine reads this manager's fields and reports outcomes through purchaseEvents. The connected
 * flag is set only by a successful onBillingSetupFinished, and startConnectionIfGoogle checks it
 * before launching a new connection attempt.
 */
package app.billing

import app.ads.AnalyticsDispatcher
import android.content.Context
import appinfo.AppInfoImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.selterex.domain.model.app.isCFB
import com.selterex.domain.model.league.isGoogle
import app.coroutine.ActionContinuation
import analytics.events.ConnectivityState
import analytics.events.Event
import analytics.events.LogIdProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.util.AppLogger
import app.data.AdController

/**
 * appInfo is typed as Event, but init and startConnectionIfGoogle cast it to AppInfoImpl, so any
 * other Event implementation throws ClassCastException during construction. scope is the
 * dispatcher that PurchaseCoroutine uses to run each purchase verification.
 */
class BillingManager(
    context: Context,
    val appInfo: Event,
    val connectivityState: ConnectivityState,
    val purchaseRepository: AdController,
    val logIdProvider: LogIdProvider,
    val eventTracker: AnalyticsDispatcher,
    val applicationBackgroundScope: CoroutineScope,
    val scope: CoroutineDispatcher
) : PurchasesUpdatedListener {
    val purchaseState = MutableStateFlow<ProductDetails?>(null)
    val purchaseStateFlow: StateFlow<ProductDetails?> = purchaseState.asStateFlow()

    /**
     * This flow is created with no replay and no buffer, so a result emitted while nothing is
     * collecting is dropped. While collectors are present, emit suspends until each one has
     * received the value.
     */
    val purchaseEvents = MutableSharedFlow<PurchaseResult>()
    val purchaseEventFlow: SharedFlow<PurchaseResult> = purchaseEvents.asSharedFlow()
    val productId: String

    val billingClient: BillingClient

    /**
     * This is set to true only after setup returns OK. Until then, every call to
     * startConnectionIfGoogle launches another connection attempt.
     */
    var connected: Boolean = false
    var restorePending = false

    /**
     * billingClient and productId are assigned before startConnectionIfGoogle launches its
     * coroutine, so that coroutine sees both fields already initialized.
     */
    init {
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // When isCFB is true the product id is "remove_ads_cfb"; otherwise it is "remove_ads".
        productId = when ((appInfo as AppInfoImpl).app.isCFB) {
            false -> "remove_ads"
            true -> "remove_ads_cfb"
        }

        startConnectionIfGoogle()
    }

    /**
     * The billing library calls this with a list that may be null. The work is handed to the
     * background scope as case 0, where verification can suspend.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        applicationBackgroundScope.launch {
            PurchaseCoroutine(
                billingResult,
                purchases, this@BillingManager, 0
            ).run(this)
        }
    }

    /**
     * The query asks only for subscription-type purchases. Its callback result is routed through
     * PurchaseCoroutine as case 1.
     */
    fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
            val manager = this@BillingManager
            applicationBackgroundScope.launch {
                PurchaseCoroutine(billingResult, purchases, manager, 1).run(this)
            }

        }
    }

    /**
     * Does nothing when the client is already connected or the store is not Google. Otherwise it
     * launches ActionContinuation with case 2 on the background scope.
     */
    fun startConnectionIfGoogle() {
        if (!connected && (appInfo as AppInfoImpl).store.isGoogle) {
            applicationBackgroundScope.launch {
                ActionContinuation(
                    this@BillingManager, 2
                ).run(this)
            }
        }
    }

    /**
     * A result other than OK leaves connected false and launches nothing, so a later
     * startConnectionIfGoogle call will try again.
     */
    fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            connected = true

            AppLogger.logDebug(
                AppLogger.tagOf(this), "Billing client connected"
            )
            applicationBackgroundScope.launch {
                PurchaseDelayCoroutine(
                    this@BillingManager, 1
                ).run(this)
            }


        }
    }

    /**
     * Maps a billing response code to a failure kind. FEATURE_NOT_SUPPORTED and
     * BILLING_UNAVAILABLE both map to PurchaseUnavailable. Every other unlisted code, including
     * OK, maps to Generic.
     */
    fun toErrorResult(billingResult: BillingResult): FailureResult {
        val kind = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> FailureKind.UserCancelled
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> FailureKind.ItemUnavailable
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> FailureKind.AlreadyOwned
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> FailureKind.PurchaseUnavailable

            else -> FailureKind.Generic
        }

        return FailureResult(kind)
    }
}
