/*
 * Handles a tap on remove ads. It first launches the view model's tap body, then tries to open the
 * Play Billing flow for the cached product details. It ends by recording a remove_ads analytics
 * event.
 */
package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.selterex.app.billing.PurchaseError
import kotlinx.coroutines.launch
import logging.Logger

class RemoveAdsTapAction(private val receiver: SettingsViewModel) : () -> Unit {
    override operator fun invoke() {
        // This coroutine is not awaited, and the billing steps below do not depend on it.
        receiver.viewModelScope.launch { onRemoveAdsTapBody(receiver) }
        val manager = receiver.billingManager
        val current = manager.skuDetails.value
        Logger.info(manager, "Start Purchase: $current")
        // The purchase error is worked out but not passed on to the caller
        run {
            if (current == null) {
                Logger.error(manager, msg = "Start Purchase: Error, skuDetails are null")
                return@run PurchaseError.AlreadyOwned
            }
            val result = runCatching {
                // Only the first subscription offer's token is used. A missing offer or token
                // throws, and runCatching routes that to the failure branch below.
                val offerToken = current.subscriptionOfferDetails?.get(0)?.offerToken
                    ?: throw RuntimeException("Invalid Offer Token")
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(current)
                    .setOfferToken(offerToken)
                    .build()
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productParams))
                    .build()
                val responseCode = manager.billingClient.launchBillingFlow(manager.activity, flowParams).responseCode
                // 0 is the Play Billing OK code. Any other code leaves run early and skips the
                // success log.
                if (responseCode != 0) {
                    Logger.error(manager, msg = "Purchasing, startRemoveAdsPurchase response: $responseCode")
                    return@run PurchaseError.AlreadyOwned
                }
            }
            val failure = result.exceptionOrNull()
            if (failure == null) {
                Logger.info(manager, "Starting Purchase")
                null
            } else {
                Logger.error(manager, failure, "Start Purchase: Error, $current")
                if (!manager.networkMonitor.isConnected()) PurchaseError.AlreadyOwned else PurchaseError.AlreadyOwned
            }
        }
        // Runs whatever the purchase path did, including when the product details were null.
        receiver.analyticsTracker.trackEvent("remove_ads")
    }
}
