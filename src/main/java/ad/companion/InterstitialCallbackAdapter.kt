/*
 * Wraps a two-argument callback in a class that forwards the created ad and any error to it
 * unchanged, in the same argument order.
 */
package ad.companion

import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError

internal class InterstitialCallbackAdapter(
    val callback: (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit
) : Function2<InterstitialAd?, MolocoAdError.AdCreateError?, Unit> {

    override fun invoke(ad: InterstitialAd?, error: MolocoAdError.AdCreateError?) {
        callback(ad, error)
    }
}
