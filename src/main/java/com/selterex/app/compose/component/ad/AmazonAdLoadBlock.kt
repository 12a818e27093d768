/*
 * Starts an Amazon ad load into a given FrameLayout. It configures the ad registration, builds a
 * loader and a request sized from the adapter, stores the request on the adapter, then issues the
 * load with a listener. All events reach onAdEvent through one shared forwarder.
 */
package com.selterex.app.compose.component.ad

import amazon.AmazonAdListener
import amazon.AmazonAdLoader
import amazon.AmazonAdapter
import android.widget.FrameLayout
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.selterex.app.ads.AdState
import com.selterex.app.ads.AdStateDefaults

internal class AmazonAdLoadBlock(
    @JvmField val adapter: AmazonAdapter,
    @JvmField val onAdEvent: (AdState) -> Unit
) : (FrameLayout) -> Unit {
    override fun invoke(container: FrameLayout) {
        // The loader, the listener and the initial report all share this single forwarder, so
        // every event takes the same path to onAdEvent.
        val forwarder = AmazonAdEventForwarder(onAdEvent)
        // Any failure while configuring the network info is ignored
        try {
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.OTHER))
            AdRegistration.removeCustomAttribute("omidPartnerName")
            AdRegistration.removeCustomAttribute("omidPartnerVersion")
        } catch (throwable: Throwable) {}

        // The loader receives the same container and adapter that the listener and request use
        // below.
        val loader = AmazonAdLoader(forwarder, container, adapter)
        val request = DTBAdRequest()
        request.setSizes(*adapter.sizes)
        // The adapter keeps the request so other code holding the adapter can reach it after this
        // block returns.
        adapter.request = request
        request.loadAd(AmazonAdListener(container, loader, forwarder))
        // AdStateDefaults.initial is reported only after loadAd has been called on the request.
        forwarder.invoke(AdStateDefaults.initial)
    }
}
