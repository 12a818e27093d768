/*
 * Holds a custom-mediation APS network info and a table of slot sizes, and runs a full
 * interstitial flow. The flow bids with the configured sizes and suspends until the bid callback
 * answers. It then fetches and shows an interstitial for that bid, reporting events through the
 * caller's callback. adSizesFor maps each ad type to APS sizes and slot ids from the adConfig
 * preferences, and loadInterstitial uses its interstitial case.
 */
package ads.mediation

import ads2.AdClickedEvent
import ads2.AdEvent
import ads2.AdFailedEvent
import ads2.AdRequestedEvent
import ads2.AdShownEvent
import android.app.Activity
import android.view.View
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdInterstitial
import com.amazon.device.ads.DTBAdInterstitialListener
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.SDKUtilities
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ApsNetworkConfig(val adConfig: ads2.AdInventory) {

    val networkInfo = DTBAdNetworkInfo(DTBAdNetwork.CUSTOM_MEDIATION)

    /**
     * Bids for an interstitial (video and static slots) and shows the interstitial fetched for the
     * bid, reporting to [callback]: requested as the fetch is issued, shown when it opens, clicked, or failed
     * (no bid, or the fetch failed). The body of LoadAmazonInterstitialCoroutine with its listener.
     */
    suspend fun loadInterstitial(activity: Activity, callback: (AdEvent) -> Unit) {
        val request = DTBAdRequest(networkInfo)
        request.setSizes(*adSizesFor(this, com.selterex.domain.model.ads.AdType.Interstitial))
        // Suspends until either bid callback fires. A failure resumes with null instead of
        // throwing, so "no bid" and "failed bid" take the same early-return path below.
        val response = suspendCancellableCoroutine<DTBAdResponse?> { continuation ->
            request.loadAd(object : DTBAdCallback {
                override fun onFailure(error: AdError) = continuation.resume(null)
                override fun onSuccess(response: DTBAdResponse) = continuation.resume(response)
            })
        }
        if (response == null) {
            callback(AdFailedEvent(""))
            return
        }
        // Declared before construction so the listener can reach the interstitial it belongs to.
        // The safe call covers onAdLoaded arriving before the assignment completes.
        var interstitial: DTBAdInterstitial? = null
        interstitial = DTBAdInterstitial(activity, object : DTBAdInterstitialListener {
            // The ad is shown as soon as the fetched ad loads, so the caller has no separate show
            // step.
            override fun onAdLoaded(view: View) { interstitial?.show() }
            override fun onAdFailed(view: View) = callback(AdFailedEvent("DTBAdInterstitial failed"))
            override fun onAdOpen(view: View) = callback(AdShownEvent)
            override fun onAdClicked(view: View) = callback(AdClickedEvent)
            override fun onAdClosed(view: View) {}
            override fun onImpressionFired(view: View) {}
        })
        // Reported as the fetch is issued (the stand-in answers within fetchAd).
        callback(AdRequestedEvent)
        interstitial.fetchAd(SDKUtilities.getBidInfo(response))
    }

    companion object {
        private val mediationHelper = z8.d_2()

        /**
         * Interstitial returns two sizes, video first and then static. Unlisted types fall through
         * to 320x50 with the amazonBanner slot id. For example, Leaderboard gives a single 728x90
         * size with the amazonLeaderboard slot id.
         */
        fun adSizesFor(config: ApsNetworkConfig, type: com.selterex.domain.model.ads.AdType): Array<DTBAdSize> {
            val localContext = config.adConfig
            return when (type) {
                com.selterex.domain.model.ads.AdType.Rectangle -> arrayOf(DTBAdSize(300, 250, localContext.preferences.amazonRectangle))
                com.selterex.domain.model.ads.AdType.Leaderboard -> arrayOf(DTBAdSize(728, 90, localContext.preferences.amazonLeaderboard))
                com.selterex.domain.model.ads.AdType.Interstitial -> arrayOf(
                    DTBAdSize.DTBInterstitialAdSize(localContext.preferences.amazonInterstitialVideo),
                    DTBAdSize.DTBInterstitialAdSize(localContext.preferences.amazonInterstitial)
                )
                else -> arrayOf(DTBAdSize(320, 50, localContext.preferences.amazonBanner))
            }
        }
    }
}
