/*
 * Handles an AdMob interstitial load result. A failure reaches the handler as AdFailedEvent. A
 * loaded ad reports AdShownEvent, gets full-screen content and paid-event listeners tied to the
 * same handler and scope, and is shown at once on the given activity.
 */
package ads.mediation

import com.google.ads.mediation.d_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.moloco.sdk.internal.g_2
import ads2.AdFailedEvent
import ads2.AdShownEvent
import ads2.InterstitialShowHandler
import app.inject.PaidEventListener
import activity.ConfigProvider
import kotlinx.coroutines.CoroutineScope

class InterstitialLoadCallback(
    private val callback: InterstitialShowHandler,
    private val manager: AdRenderer,
    private val activity: ConfigProvider,
    private val scope: CoroutineScope,
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback(AdFailedEvent(loadAdError.toString()))
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        callback(AdShownEvent)
        // Both listeners are attached before show() so that callbacks raised during display reach
        // the handler.
        ad.fullScreenContentCallback = d_2(scope, callback)
        ad.onPaidEventListener = PaidEventListener(24, g_2(13, scope, callback), manager)
        ad.show(activity)
    }
}
