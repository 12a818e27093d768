/*
 * Handles a loaded native ad. While the scope is active, it stores the ad on the renderer, reports
 * AdShownEvent, binds the ad to the view at the native slot height and attaches a paid-event
 * listener that reports prices through PriceCallback. Once the scope is cancelled, the ad is
 * destroyed immediately instead.
 */
package ads.mediation

import com.google.android.gms.ads.nativead.NativeAd
import com.selterex.app.ui.views.ad.AdMobNativeView
import com.selterex.domain.model.ads.AdType
import com.selterex.domain.model.ads.getHeight
import ads2.AdEvent
import ads2.AdShownEvent
import app.inject.PaidEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class NativeAdListener(
    private val scope: CoroutineScope,
    private val manager: AdRenderer,
    private val callback: (AdEvent) -> Unit,
    private val nativeView: AdMobNativeView,
) : com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (scope.isActive) {
            // Stored so the next LoadNativeAdCoroutine run can destroy it before requesting
            // another.
            manager.nativeAd = nativeAd
            callback(AdShownEvent)
            val height = getHeight(AdType.Native)
            nativeView.bindNativeAd(nativeAd, height)
            nativeAd.setOnPaidEventListener(PaidEventListener(24, PriceCallback(1, callback), manager))
        } else {
            nativeAd.destroy()
        }
    }
}
