package com.selterex.app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.i_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.t
import com.selterex.data.repository.PurchaseRepositoryImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.withContext
import xb.Logger2

/**
 * Waits briefly after the billing service disconnected and reconnects unless the manager
 * has been destroyed in the meantime.
 */
internal suspend fun reconnectAfterDisconnect(
    manager: BillingManager
) {
    delay(1_000L)
    // The manager may have been destroyed during the one-second wait; reconnecting then would
    // restart a client nobody owns.
    if (!manager.destroyed) {
        manager.billingClient.b(
            BillingConnectionListener(manager)
        )
    }
}

/**
 * Loads the subscription details once billing setup has finished, then refreshes purchases.
 */
internal suspend fun loadSubscriptionsAfterSetup(
    manager: BillingManager
) {
    // Product details are queried on the e0_2.b dispatcher; purchases are refreshed only after
    // that query has returned.
    withContext(e0_2.b) {
        querySubscriptionDetails(manager)
    }
    manager.refreshPurchases()
}

/**
 * Queries the "subs" product details and publishes the one matching the manager's product id.
 */
internal suspend fun CoroutineScope.querySubscriptionDetails(
    manager: BillingManager
) {
    val subscriptionProductIds = listOf(
        r_2(
            null
        ).apply {
            b = manager.productId
            c = "subs"
        }.a(),
    )
    val paramsBuilder = c_2()
    paramsBuilder.m(subscriptionProductIds)
    val detailsDeferred = CompletableDeferred<p_2>(null)
    manager.billingClient.a(t(paramsBuilder), c_2(detailsDeferred, 0))
    // Suspends until the callback completes the deferred with the details response.
    val detailsResponse = detailsDeferred.await()
    // A null details list emits nothing, so productDetailsFlow keeps whatever it last held.
    detailsResponse.b?.let { productDetailsList ->
        productDetailsList.forEach { details ->
            Logger2.debug(this, "productDetails: $details")
            // Only the details whose id equals the manager's product id are emitted, even if the
            // response holds others.
            if (details.c == manager.productId) {
                manager.productDetailsFlow.emit(details)
            }
        }
    }
}

/**
 * Handles a purchases update: processes new purchases, refreshes when the item is already
 * owned (response code 7) and reports any other result as an event.
 */
internal suspend fun CoroutineScope.handlePurchasesUpdated(
    manager: BillingManager,
    billingResult: i_2,
    purchases: List<Purchase>?
) {
    when {
        // A non-zero code with purchases, or code 0 with a null or empty list, falls through to
        // the error branch below.
        billingResult.a == 0 && !purchases.isNullOrEmpty() -> {
            purchases.forEach { purchase ->
                manager.handlePurchase(purchase, false)
            }
        }

        // Code 7 means the item is already owned, so purchases are re-queried instead of reporting
        // an error.
        billingResult.a == 7 -> {
            manager.refreshPurchases()
        }

        else -> {
            // The event is emitted before logging so observers learn of the failure even if
            // logging is slow.
            manager.eventFlow.emit(
                manager.toEvent(
                    billingResult
                )
            )
            Logger2.error(
                this,
                "onPurchasesUpdated, error: ${billingResult.a}, ${billingResult.b}"
            )
        }
    }
}

/**
 * Handles the result of a purchases query: reports errors, processes the found purchases,
 * or syncs the repository and reports that there are no purchases.
 */
internal suspend fun CoroutineScope.handleQueryPurchasesResponse(
    manager: BillingManager,
    billingResult: i_2,
    purchases: MutableList<Purchase>
) {
    Logger2.debug(
        this,
        "onQueryPurchasesResponse, billingResult: ${billingResult.a}, $purchases"
    )
    when {
        billingResult.a != 0 -> {
            manager.eventFlow.emit(
                manager.toEvent(
                    billingResult
                )
            )
            Logger2.error(
                this,
                "onQueryPurchasesResponse, error: ${billingResult.a}, ${billingResult.b}"
            )
        }

        // Purchases found by a query are passed with true, while live updates pass false, so
        // handlePurchase can tell the two sources apart.
        purchases.isNotEmpty() -> {
            purchases.forEach { purchase ->
                manager.handlePurchase(purchase, true)
            }
        }

        else -> {
            (manager.purchaseRepository as PurchaseRepositoryImpl).sync()
            manager.eventFlow.emit(
                BillingEvent(
                    PurchaseError.NoPurchases
                )
            )
        }
    }
}
