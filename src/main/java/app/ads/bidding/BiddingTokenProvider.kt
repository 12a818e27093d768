/*
 * Supplies a Vungle bidding token to the ad request pipeline as a DemandInterceptor, and logs the
 * result of Vungle SDK initialization as its listener. fetchBiddingToken suspends on the SDK's
 * callback-based token request and wraps a collected token in a BidResult, while the three Nimbus
 * hooks do nothing.
 */
package app.ads.bidding

import bidmodel.TokenExtension
import com.valtator.NimbusError
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import core.AppHolder
import core.Logger
import interceptor.BidResult
import interceptor.DemandInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import settings.VungleSettings

object BiddingTokenProvider : DemandInterceptor, InitializationListener {

    override fun onNimbusResponse(nimbusResponse: LambdaDispatcher) = Unit

    override fun onNimbusError(error: NimbusError) = Unit

    override fun onNimbusEvent(adRequest: AdRequest2) = Unit

    override suspend fun fetchBiddingToken(adRequest: AdRequest2): BidResult? {
        // Touches the settings so they are loaded before the token request
        VungleSettings.appId

        // Bridges the SDK callback into the coroutine, which stays suspended until one of the two
        // callbacks runs. No cancellation handler is registered.
        val vungleBiddingToken = suspendCancellableCoroutine<String?> { continuation ->
            VungleAds.getBiddingToken(AppHolder.application(), object : BidTokenCallback {
                override fun onBidTokenCollected(bidToken: String) {
                    continuation.resume(bidToken)
                }

                override fun onBidTokenError(errorMessage: String) {
                    // The error text is dropped, so a failed token request ends as null rather
                    // than as an exception.
                    continuation.resume(null)
                }
            })
        }
        if (vungleBiddingToken != null) {
            return BidResult(TokenExtension(token = vungleBiddingToken))
        }
        return null
    }

    override fun onSuccess() {
        Logger.log("Vungle successfully initialized")
    }

    override fun onError(vungleError: VungleError) {
        Logger.log("Error initializing Vungle: ${vungleError.localizedMessage}")
    }
}
