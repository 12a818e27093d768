/*
 * Starts an interstitial load in one of two modes picked by typeId and routes load failures back
 * through the matching callback. In mode 0 the new ad is stored on an AdLoadListener, which also
 * receives its events, and listener carries the string passed to load. In other modes the ad goes
 * through VungleInterstitialAdapter's static m and i, and listener must be the
 * MediationInterstitialListener that is told about failures.
 */
package mediation.vungle

import android.content.Context
import android.util.Log
import app.ads.vungle.VungleInterstitialListener
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.vungle.ads.n_2
import com.vungle.ads.p_2
import com.vungle.mediation.VungleInterstitialAdapter
import mediation.base.LoadTask

// typeId 0 serves an AdLoadListener owner, any other value a VungleInterstitialAdapter.
class InterstitialLoadTask(
    val owner: n_2,
    val context: Context,
    val placementId: String,
    val ad: com.vungle.ads.b_2,
    val listener: Any?,
    val typeId: Int
) : LoadTask {

    override fun notifyFailure(e: AdError) {
        if (typeId == 0) {
            Log.w(VungleMediationAdapter.TAG, e.toString())
            (owner as AdLoadListener).callback.onFailure(e)
        } else {
            // Here the failure reaches the mediation listener before it is logged, the reverse of
            // the order in mode 0.
            val adapter = owner as VungleInterstitialAdapter
            val mediationAdLoadCallback = listener as MediationInterstitialListener
            mediationAdLoadCallback.onAdFailedToLoad(adapter, e)
            Log.w(VungleMediationAdapter.TAG, e.toString())
        }
    }

    override fun loadAd() {
        if (typeId == 0) {
            val adLoadListener = owner as AdLoadListener
            adLoadListener.interstitialAd =
                p_2(context, placementId, ad)
            adLoadListener.interstitialAd.setAdListener(adLoadListener)
            // The nullable cast lets a null listener through to load, while a non-string value
            // throws.
            val str = listener as String?
            adLoadListener.interstitialAd.load(str)
        } else {
            val vungleInterstitialAdapter = owner as VungleInterstitialAdapter
            VungleInterstitialAdapter.m(
                vungleInterstitialAdapter,
                p_2(
                    context,
                    placementId,
                    ad
                )
            )
            VungleInterstitialAdapter.i(vungleInterstitialAdapter)
                .setAdListener(VungleInterstitialListener(vungleInterstitialAdapter, 1))
            VungleInterstitialAdapter.i(vungleInterstitialAdapter).load(null)
        }
    }
}
