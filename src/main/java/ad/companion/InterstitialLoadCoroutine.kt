/*
 * Starts an interstitial load whose request carries the NimbusAd's markup as its ad string. The
 * outcome is delivered to the given listener through InterstitialLoadCallback.
 */
package ad.companion

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import nimbus.NimbusAd

internal suspend fun loadInterstitialCoroutine(
    ad: NimbusAd,
    context: Context,
    adUnitId: String,
    callback: AdLoadListener
) {
    val request = AdRequest.Builder().setAdString(ad.markup()).build()
    InterstitialAd.load(context, adUnitId, request, InterstitialLoadCallback(callback))
}
