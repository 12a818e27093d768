/*
 * Requests one native AdMob ad for an AdMobNativeView. The AdLoader uses the renderer's native ad
 * unit id and options, NativeAdListener receives the loaded ad, and e_2 is attached as the ad
 * listener with the same scope and callback. The request comes from buildRequest(false), so it is
 * never collapsible.
 */
package ads.mediation

import com.google.ads.mediation.e_2
import com.google.android.gms.ads.AdLoader
import com.selterex.app.ui.views.ad.AdMobNativeView
import ads2.AdEvent
import app.functions2.AdViewRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads a native AdMob ad and binds it to the provided [AdMobNativeView].
 *
 * Destroys any previously held native ad before requesting a new one.
 */
class LoadNativeAdCoroutine(
    private val manager: AdRenderer,
    private val nativeView: AdMobNativeView,
    private val loadCallback: (AdEvent) -> Unit,
    private val label: String,
) {
    suspend fun load(scope: CoroutineScope) {
        // The held ad is destroyed but not cleared here; NativeAdListener overwrites
        // manager.nativeAd when the new ad arrives.
        val previous = manager.nativeAd
        previous?.destroy()
        suspendCancellableCoroutine<Unit> { cont ->
            val loader = AdLoader.Builder(nativeView.context, manager.adConfig.preferences.nativeAdUnitId)
                .forNativeAd(NativeAdListener(scope, manager, loadCallback, nativeView))
                .withAdListener(e_2(2, scope, loadCallback))
                .withNativeAdOptions(manager.options)
                .build()
            // Asks for exactly one ad. Cancelling the suspended call runs AdViewRunnable with the
            // renderer, scope and label.
            loader.loadAds(manager.buildRequest(false), 1)
            cont.invokeOnCancellation(AdViewRunnable(manager, scope, label, 2))
        }
    }
}
