/*
 * Verifies a store purchase with the backend and publishes one PurchaseResult on the manager's
 * purchaseEvents. A pending purchase maps straight to Pending. Any other state runs
 * purchaseDetailsCoroutine on the manager's scope while manager.restorePending is held, then maps
 * true to Success and false to a generic Error. Only a newly bought, verified purchase also sends
 * a purchase analytics event, priced from the manager's product details.
 */
package app.billing

import analytics.events.Purchase as PurchaseEvent
import app.util.AppLogger
import appinfo.AppInfoImpl
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Verifies one purchase the store reported (bought now, or found by a query when [restored]) and
 * reports the outcome on the manager's purchase events. The body is handlePurchase of
 * PurchaseVerifyCoroutine.kt, an R8-merged file whose other bodies (Moloco, banner animation) stay
 * out of the build.
 */
class PurchaseVerifyCoroutine(
    private val purchase: Purchase,
    private val manager: BillingManager,
    private val restored: Boolean,
) {
    /**
     * Emits nothing for another product or while another verification is running; otherwise emits
     * exactly one result.
     */
    suspend fun run(scope: CoroutineScope) {
        // Purchases that don't include this manager's product are ignored, and no event is
        // emitted.
        if (!purchase.products.contains(manager.productId)) return
        val result = when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                AppLogger.log(AppLogger.tagOf(scope), "handlePurchase, Purchase Pending", true)
                PurchaseResult.Pending
            }
            else -> {
                // restorePending guards against verifying the same purchase twice at once.
                if (manager.restorePending) return
                // Set before the suspending verification and cleared after it, so a run arriving
                // in between returns at the check above without emitting.
                manager.restorePending = true
                val verified = withContext(manager.scope) { purchaseDetailsCoroutine(manager, purchase) }
                manager.restorePending = false
                if (verified) {
                    AppLogger.log(AppLogger.tagOf(scope), "handlePurchase, Purchase Successful", true)
                    if (!restored) {
                        val phase = manager.purchaseState.value?.subscriptionOfferDetails?.firstOrNull()
                            ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        // The price comes from the first offer's first pricing phase, e.g.
                        // 2_990_000 micros gives value 2.99; without product details it sends an
                        // empty id and currency and a value of 0.
                        manager.eventTracker.dispatchEvent(
                            PurchaseEvent.INSTANCE,
                            mapOf(
                                "item_id" to (manager.purchaseState.value?.productId ?: ""),
                                "value" to (phase?.let { it.priceAmountMicros / 1_000_000f } ?: 0f),
                                "currency" to (phase?.priceCurrencyCode ?: ""),
                            ),
                        )
                    }
                    PurchaseResult.Success(restored)
                } else {
                    FailureResult(FailureKind.Generic)
                }
            }
        }
        manager.purchaseEvents.emit(result)
    }
}

/**
 * Asks the backend, through the purchase repository, whether the purchase is genuine (case 0 of
 * PurchaseDetailsCoroutine): its token, package and product, the app's league and the session id.
 */
suspend fun purchaseDetailsCoroutine(manager: BillingManager, purchase: Purchase): Boolean {
    val repository = manager.purchaseRepository
    // Requires manager.appInfo to be an AppInfoImpl; any other implementation makes this cast
    // throw ClassCastException.
    val app = (manager.appInfo as AppInfoImpl).app
    val sessionId = manager.logIdProvider.getOrCreateSessionId()
    return withContext(repository.dispatcher) {
        repository.verifyPurchase(purchase.purchaseToken, purchase.packageName, manager.productId, app, sessionId)
    }
}
