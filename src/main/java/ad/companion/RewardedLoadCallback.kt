/*
 * Adapts the rewarded-ad load callback to an AdLoadListener. A load error goes to onFailure and
 * the loaded RewardedAd goes to onSuccess, both unchanged.
 */
package ad.companion

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class RewardedLoadCallback(val callback: AdLoadListener) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        callback.onFailure(error)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        callback.onSuccess(ad)
    }
}
