/*
 * Produces view-building lambdas for ad content. Each lambda wraps the button action with close
 * gating driven by canClose, then delegates to the given AdViewFunction with the default button
 * size.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import app.functions.AdViewFunction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LambdaDispatcher
import kotlinx.coroutines.flow.StateFlow

/**
 * Passes false as the final flag, which ComposeAdView receives as delayFullscreen; the gated
 * action is rebuilt each time the returned lambda runs.
 */
internal fun AdViewFactory(
    adFactory: AdViewFunction,
    webView: WebView,
    webViewHolderId: Int,
    canClose: StateFlow<Boolean>,
    onButtonRendered: (CloseButtonPlacement) -> Unit,
    callbacks: LambdaDispatcher,
    buttonAction: () -> Unit,
): (Context) -> View = { ctx ->
    buttonAction.withCloseGating(canClose).let { onAction ->
        adFactory(
            ctx,
            webView,
            webViewHolderId,
            canClose,
            onButtonRendered,
            onAction,
            callbacks,
            defaultButtonSize,
            false,
        )
    }
}

/**
 * Same as AdViewFactory except that the final flag is true, requesting delayed fullscreen.
 */
internal fun DelayedFullscreenAdViewFactory(
    adFactory: AdViewFunction,
    webView: WebView,
    webViewHolderId: Int,
    canClose: StateFlow<Boolean>,
    onButtonRendered: (CloseButtonPlacement) -> Unit,
    callbacks: LambdaDispatcher,
    buttonAction: () -> Unit,
): (Context) -> View = { ctx ->
    val onAction = buttonAction.withCloseGating(canClose)
    adFactory(
        ctx,
        webView,
        webViewHolderId,
        canClose,
        onButtonRendered,
        onAction,
        callbacks,
        defaultButtonSize,
        true,
    )
}
