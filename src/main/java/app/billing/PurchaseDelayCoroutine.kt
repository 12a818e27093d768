package app.billing

import app.util.AppLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

private suspend fun delayThenStartConnection(manager: BillingManager) {
        // The connection is started only after a two-second wait.
        kotlinx.coroutines.delay(2.seconds)
        manager.startConnectionIfGoogle()
    }

    private suspend fun queryPurchasesOnScope(manager: BillingManager) {
        // runBeforeQueryPurchases finishes on the manager's scope before queryPurchases starts.
        withContext(manager.scope) { runBeforeQueryPurchases(manager) }
        manager.queryPurchases()
    }

/**
 * The billing manager's suspend steps: case 0 reconnects after a pause, case 1 (after the client
 * connected) loads the product and then the owned purchases.
 */
class PurchaseDelayCoroutine(
    private val manager: BillingManager,
    private val case: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        when (case) {
            0 -> delayThenStartConnection(manager)
            else -> queryPurchasesOnScope(manager)
        }
    }
}

/**
 * Loads the store's details of the manager's subscription product (price, period) into
 * purchaseState; details of other products are only logged.
 */
private suspend fun runBeforeQueryPurchases(manager: BillingManager) {
    val product = QueryProductDetailsParams.Product.newBuilder()
        .setProductId(manager.productId)
        .setProductType(BillingClient.ProductType.SUBS)
        .build()
    val params = QueryProductDetailsParams.newBuilder()
        .setProductList(listOf(product))
        .build()
    val detailsList = suspendCancellableCoroutine { continuation ->
        manager.billingClient.queryProductDetailsAsync(params) { _, productDetailsList ->
            continuation.resumeWith(Result.success(productDetailsList))
        }
    }
    for (details in detailsList) {
        AppLogger.debug(AppLogger.tagOf(manager), "productDetails: $details")
        if (details.productId == manager.productId) {
            manager.purchaseState.value = details
        }
    }
}
