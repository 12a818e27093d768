/*
 * Builds the render-side objects for one VAST ad from a VastRenderConfig and exposes them to
 * callers. Construction wires one main-thread coroutine scope into both the ObjectHolder and the
 * BidTokenSession, so their lifetimes are tied to this renderer. Tracking lists and overlay
 * parameters are read out of the config once, at construction. Callers read state through
 * getState, may call reset to clear the holder, and must call destroy to cancel the scope and end
 * the bid token session.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context
import app.holder.ObjectHolder
import com.moloco.sdk.internal.services.bidtoken.BidTokenSession
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastOverlayParams
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastRenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.UserEventRecorder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTrackerFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.BidTokenConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.VastRenderSource
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import tracking.VastRenderParams

/**
 * Ad renderer built from a [VastRenderConfig]. Owns a main-thread coroutine scope,
 * a state holder, the tracking parameters ([VastRenderParams]) and a [BidTokenSession].
 */
class VastRenderer(
    private val dec: VastRenderConfig,
    bidToken: BidTokenConfig?,
    webViewHolderId: Int,
    context: Context,
    customUserEventBuilderService: UserEventBuilderService,
    private val externalLinkHandler: ExternalLinkHandler,
) : AdRenderer, VastRenderSource {

    /**
     * Dispatchers.Main means work launched here runs on the Android main thread; the same scope is
     * handed to the state holder and the bid token session below.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val stateHolder = ObjectHolder(webViewHolderId, scope)

    /**
     * listOfNotNull turns each optional config value into an empty list when it is null, or a
     * single-item list otherwise.
     */
    private val renderParams = VastRenderParams(
        customUserEventBuilderService = customUserEventBuilderService,
        imageUrls = listOfNotNull(dec.ctaImageUrl),
        hrefAttributions = listOfNotNull(dec.hrefAttribution),
        eventTrackingUrls = listOfNotNull(dec.eventTrackingUrl),
        userEventRecorder = UserEventRecorder(),
        vastTracker = VastTrackerFactory.create(),
    )

    /**
     * This flow is separate from the holder's flow that getState returns; nothing in this class
     * emits to it.
     */
    private val mutableState = MutableSharedFlow<UiState?>()
    override val viewState = mutableState

    override val creativeId: String = dec.bidResponseId

    override val trackingParams = VastOverlayParams(
        rewardDuration = dec.rewardedDurationInSeconds,
        companionParams = dec.companionParams,
        mediaParams = dec.mediaParams,
        trackingParams = dec.trackingParams,
    )

    /**
     * When bidToken is null, all four bid token fields are passed as null.
     */
    private val bidTokenSession: BidTokenSession = BidTokenSession(
        externalBidToken = bidToken?.externalBidToken,
        partnerId = bidToken?.partnerId,
        adServerBaseUrl = bidToken?.adServerBaseUrl,
        bidToken = bidToken?.bidToken,
        scope = scope,
        applicationContext = context,
        userEventBuilderService = customUserEventBuilderService,
        linkHandler = externalLinkHandler,
        null,
        null,
    )

    /** Returns a typed [StateFlow] of [UiState]. */
    override fun getState(): StateFlow<UiState?> = stateHolder.stateFlow

    /** Resets the state holder. */
    override fun reset() {
        stateHolder.reset()
    }

    /** Cancels the coroutine scope and destroys the bid token session. */
    override fun destroy() {
        // Cancelling first stops coroutines launched in the shared scope, including any the holder
        // or session started there, before the session is destroyed.
        scope.cancel()
        bidTokenSession.destroy()
    }
}
