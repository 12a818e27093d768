/*
 * Loads the Nimbus interstitial slot. It reports AdRequestedEvent at once, may add an APS bid to
 * the request, then starts the load on the main dispatcher and stays suspended until cancelled.
 * InterstitialLoadListener fills controllerRef and priceRef, and AdViewRunnable receives
 * controllerRef when cancellation happens.
 */
package ads.mediation

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun interstitialLoadCoroutine(
    scope: CoroutineScope,
    loader: AdLoader,
    listener: ads2.InterstitialShowHandler,
    configProvider: ConfigProvider
) {
    val config = loader.config
    val slotType = com.selterex.domain.model.ads.AdSlot.NimbusInterstitial
    // Sent before any bidding, whereas the banner flow sends AdRequestedEvent only after its load
    // is launched.
    listener.invoke(ads2.AdRequestedEvent)
    val nimbusRequest: zb.q_2
    if (!loader.nimbusEnabled) {
        nimbusRequest = zb.p_2.a("interstitial")
    } else {
        val apsRequest = DTBAdRequest(loader.context)
        apsRequest.setSizes(
            DTBAdSize.DTBInterstitialAdSize(config.preferences.amazonInterstitialVideo),
            DTBAdSize.DTBInterstitialAdSize(config.preferences.amazonInterstitial)
        )
        val bid = AdBidder.fetchBids(apsRequest, slotType)
        // A cancellation during the bid fetch stops here, with no request built.
        if (!scope.isActive) return
        nimbusRequest = zb.p_2.a("interstitial")
        if (bid != null) {
            ul.f_2.b(nimbusRequest, bid)
        } else {
            ul.f_2.a(nimbusRequest, apsRequest)
        }
    }
    val controllerRef = Ref.ObjectRef<wb.b_2?>()
    val priceRef = Ref.ObjectRef<Float?>()
    val retry = RetryPolicy(11)
    // As with banners, the continuation is never passed on, so only cancellation ends this call.
    suspendCancellableCoroutine<Unit> { continuation ->
        val loadListener = InterstitialLoadListener(
            scope, controllerRef, listener, priceRef, slotType
        )
        tb.b_2.a.launch(Dispatchers.Main) {
            CoroutineTask(
                nimbusRequest, retry, configProvider, loadListener
            )
        }
        continuation.invokeOnCancellation(
            AdViewRunnable(controllerRef, scope, slotType, 4)
        )
    }
}
