/*
 * Starts Moloco interstitial creation for an ad unit, passing null as the second argument and
 * wrapping the caller's callback in InterstitialCallbackAdapter.
 */
package ad.companion

import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAdError

internal object InterstitialAdLoader :
    (String, (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit) -> Unit {

    fun loadInterstitial(
        adUnitId: String,
        callback: (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit
    ) {
        Moloco.createInterstitial(
            adUnitId,
            null,
            InterstitialCallbackAdapter(callback)
        )
    }

    /**
     * Calling the object as a function does exactly what loadInterstitial does, so it can be
     * passed wherever such a function value is expected.
     */
    override fun invoke(
        adUnitId: String,
        callback: (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit
    ) {
        loadInterstitial(adUnitId, callback)
    }
}
