package app.data

import app.ads.AnalyticsDispatcher
import app.settings2.TeamFavoritesRepository
import app.settings2.SportSelectionController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdController(
    private val settings: TeamFavoritesRepository,
    private val purchases: SportSelectionController,
    private val entitlements: AnalyticsDispatcher,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Clears the purchase flag on its own dispatcher first, then marks ads as not removed.
     */
    suspend fun dismiss() {
        withContext(purchases.dispatcher) { purchases.setPurchased(false) }
        entitlements.setAdsRemoved(false)
    }
}
