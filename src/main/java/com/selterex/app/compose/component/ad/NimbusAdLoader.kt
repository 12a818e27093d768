/*
 * Starts a Nimbus ad load into the frame. It builds a NimbusListener and a Nimbus request from the
 * adapter, then sends a DTBAdRequest with the adapter's sizes. NimbusRequestCallback receives all
 * of these and continues once that request answers.
 */
package com.selterex.app.compose.component.ad

import android.widget.FrameLayout
import com.valtator.e_2
import com.amazon.device.ads.DTBAdRequest
import com.selterex.app.ads.AdError
import com.selterex.app.ads.AdState
import kotlin.jvm.internal.Ref
import ob.NimbusAdapter
import ob.NimbusListener
import ob.NimbusRequestCallback
import xb.logError

internal fun NimbusAdLoader(adapter: NimbusAdapter, onAdEvent: (AdState) -> Unit) = implicitReceiver@{ frameLayout: FrameLayout ->
    val forwarder = NimbusAdEventForwarder(onAdEvent)

    try {
        val nimbusListener = NimbusListener(frameLayout, adapter, forwarder, Ref.ObjectRef())

        val loader = e_2()

        val nimbusRequest = adapter.buildRequest()

        val request = DTBAdRequest()

        // The adapter's sizes array is spread into separate arguments.
        request.setSizes(*adapter.sizes)

        // The request is stored on the adapter before loadAd is called.
        adapter.dtbRequest = request
        request.loadAd(NimbusRequestCallback(adapter, nimbusRequest, loader, frameLayout, nimbusListener, forwarder, request))
    } catch (t: Throwable) {
        adapter.logError(t)
        forwarder(AdError(t.toString()))
    }

}
