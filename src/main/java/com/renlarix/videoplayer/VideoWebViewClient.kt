/*
 * Routes a player WebView's traffic. Resource requests go to WebViewUtils, which may supply the
 * responses, and navigations with the vast scheme go to the player's bridge handler. Loaded
 * resources are logged, and each finished page triggers the initialization listener. Most
 * overrides catch any Throwable and log it through StabilityHelper, so a fault in a callback does
 * not propagate into the WebView. If the player's renderer process dies, the view is detached, a
 * playback error is reported, and the player is told the video failed.
 */
package com.renlarix.videoplayer

import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import com.renlarix.sdk.logging.HttpRequestTracker
import com.renlarix.sdk.utils.WebViewUtils
import com.renlarix.videoplayer.model.VastError

@Suppress("DEPRECATION", "OverridingDeprecatedMember")
internal class VideoWebViewClient(
    private val webView: WebView,
    private val player: VideoPlayer,
    private val initializationListener: () -> Unit
) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?
    ): WebResourceResponse? {
        return try {
            // Uri.parse runs inside the try, so any exception from parsing or from WebViewUtils
            // leads to the default handling.
            WebViewUtils.shouldInterceptRequest(webView.context, Uri.parse(url))
        } catch (e: Throwable) {
            StabilityHelper.logException(this, e)
            // The default WebViewClient response is null, which lets the WebView load the resource
            // itself.
            super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A null request yields null, which lets the WebView load the resource normally.
        return request?.let {
            try {
                WebViewUtils.shouldInterceptRequest(webView.context, request.url)
            } catch (e: Throwable) {
                StabilityHelper.logException(this, e)
                super.shouldInterceptRequest(view, request)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            Uri.parse(url)
                .takeIf { it.scheme == "vast" }
                .let { uri ->
                    if (uri == null) {
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                    player.handleVastBridgeCall(uri)
                }
        } catch (e: Throwable) {
            StabilityHelper.logException(this, e)
        }
        // Returning true stops the WebView from loading a vast URL as a page. True is also
        // returned if parsing or the bridge call throws.
        return true
    }

    override fun onLoadResource(view: WebView?, url: String) {
        try {
            // Logging is wrapped in a try so that a failure still lets super.onLoadResource run.
            HttpRequestTracker.logHttpRequest(url)
        } catch (e: Throwable) {
            StabilityHelper.logException(this, e)
        }
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        try {
            // This runs for every finished page, so another navigation in the WebView fires the
            // listener again.
            initializationListener()
        } catch (e: Throwable) {
            StabilityHelper.logException(this, e)
        }
        super.onPageFinished(view, url)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        Log.w("Video Player", "WebView Render Process has gone.")
        // Renderer deaths in other WebViews are reported as handled without affecting the player.
        // Returning true stops the platform from killing the app process.
        if (view != player.webView) {
            return true
        }
        // The strategy is fixed here, so a caught exception always goes to the logging branch
        // below.
        val exceptionHandlingStrategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            val playerWebView = player.webView
            // The dead WebView cannot be used again, so it is taken out of its parent. A WebView
            // with no parent is left alone.
            if (playerWebView != null) {
                (playerWebView.parent as? ViewGroup)?.removeView(playerWebView)
            }
            // The failure event goes to the controller before the player's error callback runs.
            player.controller.sendErrorEvent(VastError.GENERAL_PLAYBACK_FAILURE)
            player.onVideoError()
        } catch (e: Throwable) {
            when (exceptionHandlingStrategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
        return true
    }
}
