/*
 * Wraps the Google Mobile Ads interstitial load callback in a suspending call, then attaches paid
 * and full-screen listeners and shows the ad at once. Every outcome goes through the caller's
 * callback, starting with a requested event before loading.
 */
package app.providers

import ads2.AdClickedEvent
import ads2.AdEvent
import ads2.AdFailedEvent
import ads2.AdPriceEvent
import ads2.AdRequestedEvent
import ads2.AdShownEvent
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads a Google interstitial for one ad unit and shows it, reporting to the callback: requested,
 * failed (with the load or show error), shown, clicked, and its paid value in cents.
 */
class InterstitialAdLoader(private val adUnitId: String) {

    suspend fun loadInterstitial(activity: Activity, callback: (AdEvent) -> Unit) {
        callback(AdRequestedEvent)
        // Both callbacks resume with their argument as Any, so the result is either the loaded ad
        // or the load error. If the coroutine is cancelled first, the SDK's later resume is
        // ignored.
        val result = suspendCancellableCoroutine<Any> { continuation ->
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = continuation.resume(ad)
                override fun onAdFailedToLoad(error: LoadAdError) = continuation.resume(error)
            })
        }
        if (result !is InterstitialAd) {
            // Anything that is not an ad came from onAdFailedToLoad, so this cast holds for the
            // two callbacks above.
            callback(AdFailedEvent((result as LoadAdError).message))
            return
        }
        // Dividing by 10_000 turns micros into cents. For example, 1_250_000 micros (1.25 in the
        // currency) becomes 125.0.
        result.onPaidEventListener = OnPaidEventListener { value ->
            callback(AdPriceEvent(value.valueMicros / 10_000f, value.currencyCode))
        }
        // The listeners are set before show, so the shown, click and paid events cannot arrive
        // unheard.
        result.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = callback(AdShownEvent)
            override fun onAdClicked() = callback(AdClickedEvent)
            override fun onAdFailedToShowFullScreenContent(error: AdError) = callback(AdFailedEvent(error.message))
        }
        // The function returns right after show. Shown, clicked, failed-to-show and paid events
        // arrive later through the callback.
        result.show(activity)
    }
}
