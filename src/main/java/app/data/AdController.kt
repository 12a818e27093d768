/*
 * Keeps the ad-free entitlement in step with the purchase state. verifyPurchase asks the backend
 * to confirm a store purchase and, only when it is confirmed, sets both flags; dismiss clears
 * them. Both methods write the purchase flag on the purchases controller's own dispatcher first
 * and the ads flag after it.
 */
package app.data

import app.ads.AnalyticsDispatcher
import app.settings2.AppConfiguration
import app.settings2.SportSelectionController
import com.selterex.domain.model.app.App
import com.selterex.network.NetworkClient
import com.selterex.network.service.PurchaseNetworkService
import com.selterex.network.service.verifyPurchase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdController(
    private val settings: AppConfiguration,
    private val purchases: SportSelectionController,
    private val entitlements: AnalyticsDispatcher,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun dismiss() {
        // The purchase flag is switched off before the ads flag, so the purchase state is never
        // left marked as bought while ads are back on.
        withContext(purchases.dispatcher) { purchases.setPurchased(false) }
        entitlements.setAdsRemoved(false)
    }

    /**
     * Asks the backend whether the store's purchase is genuine; only a verified purchase is stored
     * and removes the ads. A failed call counts as not verified.
     */
    suspend fun verifyPurchase(token: String, packageName: String, productId: String, app: App, sessionId: String): Boolean {
        // runCatching turns any exception into null, including first() on an app with no leagues,
        // and comparing with true treats both null and false as not verified.
        val verified = runCatching {
            // The backend gets the id of the app's first league along with the store details.
            PurchaseNetworkService(NetworkClient.networkApi())
                .verifyPurchase(token, packageName, productId, sessionId, app.leagues.first().id)
        }.getOrNull() == true
        if (verified) {
            withContext(purchases.dispatcher) { purchases.setPurchased(true) }
            entitlements.setAdsRemoved(true)
        }
        return verified
    }
}
