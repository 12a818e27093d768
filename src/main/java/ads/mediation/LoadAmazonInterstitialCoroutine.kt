/*
 * Runs an Amazon bid request sized for the primary and secondary interstitial slot ids from
 * preferences. When a bid comes back, it creates a DTBAdInterstitial that fetches the ad for that
 * bid. Events go to the InterstitialShowHandler.
 */
package ads.mediation

import com.amazon.device.ads.DTBAdInterstitial
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.SDKUtilities
import com.selterex.domain.model.ads.AdSlot
import ads2.AdFailedEvent
import ads2.AdRequestedEvent
import ads2.InterstitialShowHandler
import analytics.AmazonCancelHandler
import activity.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import aps.AmazonInterstitialListener

/** Requests an Amazon interstitial bid and loads the interstitial for it. */
class LoadAmazonInterstitialCoroutine(
    private val context: ApsNetworkConfig,
    private val callback: InterstitialShowHandler,
    private val activity: ConfigProvider,
) {
    /**
     * If the scope was cancelled while bids were fetched, nothing is reported. A null response
     * reports AdFailedEvent and stops before any interstitial is created.
     */
    suspend fun load(scope: CoroutineScope) {
        val adConfig = context.adConfig
        val networkInfo = context.networkInfo
        val request = DTBAdRequest(networkInfo)
        val dtbSize = DTBAdSize.DTBInterstitialAdSize(adConfig.preferences.primaryInterstitialSlotId)
        request.setSizes(dtbSize, DTBAdSize.DTBInterstitialAdSize(adConfig.preferences.secondaryInterstitialSlotId))
        val response = AdBidder.fetchBids(request, AdSlot.AmazonInterstitial)
        if (!scope.isActive) return
        if (response == null) {
            callback(AdFailedEvent(""))
            return
        }
        suspendCancellableCoroutine<Unit> { cont ->
            val ref = Ref.ObjectRef<DTBAdInterstitial?>()
            val listener = AmazonInterstitialListener(ref, callback)
            val interstitial = DTBAdInterstitial(activity, listener)
            interstitial.fetchAd(SDKUtilities.getBidInfo(response))
            ref.element = interstitial
            callback(AdRequestedEvent)
            // Cancelling the suspended call runs AmazonCancelHandler with this scope.
            cont.invokeOnCancellation(AmazonCancelHandler(2, scope))
        }
    }
}
