/*
 * Adapts the interstitial load callback to an AdLoadListener. A load error goes to onFailure and
 * the loaded InterstitialAd goes to onSuccess, both unchanged.
 */
package ad.companion

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback(val callback: AdLoadListener) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        callback.onFailure(error)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        callback.onSuccess(ad)
    }
}
