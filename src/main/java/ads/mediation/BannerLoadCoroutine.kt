/*
 * Loads one banner: it may fetch an APS bid first, then builds the request through the loader,
 * starts the load on the main dispatcher and stays suspended until cancelled. BannerLoadListener
 * fills controllerRef, which BannerCancellationHandler later empties. priceRef carries the
 * response price on to the impression event.
 */
package ads.mediation

import analytics.events.AdViewCallback
import android.view.ViewGroup
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdSlot
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("LongParameterList", "NestedBlockDepth")
internal suspend fun bannerLoadCoroutine(
    scope: CoroutineScope,
    loader: AdLoader,
    slot: AdSlot,
    container: ViewGroup,
    tag: String,
    appInfo: AdViewCallback,
    callback: (Any) -> Unit,
    screen: AdScreen,
    suffix: String,
    sizeProvider: ScreenMetrics
) {
    val nimbusRequest: zb.q_2
    // With nimbusEnabled false, the request is built straight away with no bid. Only when it is
    // true is an APS bid fetched first.
    if (!loader.nimbusEnabled) {
        nimbusRequest = loader.createNimbusRequest(
            container.context, slot.type, tag, appInfo, screen
        )
    } else {
        val apsRequest = DTBAdRequest(loader.context)
        val adType = slot.type
        val adConfig = loader.config
        val prefs = adConfig.preferences
        apsRequest.setSizes(
            *when (adType) {
                com.selterex.domain.model.ads.AdType.Interstitial -> arrayOf(
                    DTBAdSize.DTBInterstitialAdSize(prefs.amazonInterstitialVideo),
                    DTBAdSize.DTBInterstitialAdSize(prefs.amazonInterstitial)
                )
                com.selterex.domain.model.ads.AdType.Leaderboard -> arrayOf(
                    DTBAdSize(728, 90, prefs.amazonLeaderboard)
                )
                com.selterex.domain.model.ads.AdType.Rectangle -> arrayOf(
                    DTBAdSize(300, 250, prefs.amazonRectangle)
                )
                else -> if (adConfig.isLargeScreen) arrayOf(
                    DTBAdSize(728, 90, prefs.amazonLeaderboard)
                ) else arrayOf(
                    DTBAdSize(320, 50, prefs.amazonBanner)
                )
            }
        )
        val bid = AdBidder.fetchBids(apsRequest, slot)
        // The bid fetch suspends, so the scope may be cancelled meanwhile. Returning here means a
        // cancelled banner never builds a request.
        if (!scope.isActive) return
        nimbusRequest = loader.createNimbusRequest(
            container.context, slot.type, tag, appInfo, screen
        )
        // A bid goes to ul.f_2.b with the request. Without one, the APS request itself goes to
        // ul.f_2.a.
        if (bid != null) {
            ul.f_2.b(nimbusRequest, bid)
        } else {
            ul.f_2.a(nimbusRequest, apsRequest)
        }
    }
    // Called before each load as well as on cancellation.
    AdLoader.release(loader, container)
    val controllerRef = Ref.ObjectRef<wb.b_2?>()
    val priceRef = Ref.ObjectRef<Float?>()
    val retry = RetryPolicy(11)
    // The continuation goes to neither the listener nor the task, so this call ends only through
    // cancellation, which runs BannerCancellationHandler.
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = BannerLoadListener(
            scope, controllerRef, appInfo, container, slot,
            suffix, callback, priceRef, sizeProvider
        )
        tb.b_2.a.launch(Dispatchers.Main) {
            CoroutineTask(
                nimbusRequest, retry, container, listener
            )
        }
        callback.invoke(ads2.AdRequestedEvent)
        continuation.invokeOnCancellation(
            BannerCancellationHandler(
                loader, container, controllerRef, scope, suffix
            )
        )
    }
}
