/*
 * Fills the backfill FrameLayout with a new WebView that loads the adapter's URL and query. Events
 * go out through BackFillAdEventForwarder, and BackFillWebViewClient receives the same forwarder.
 * The WebView's tag and adapter.webView both link the view and the adapter. The early return
 * checks this link on later updates.
 */
package com.selterex.app.compose.component.ad

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.selterex.app.ads.AdError
import com.selterex.app.ads.AdLoadedEvent
import com.selterex.app.ads.AdState
import ob.BackFillAdapter
import ob.BackFillWebViewClient
import qb.ListUtils
import xb.logError

/**
 * Runs as the AndroidView update block, so it can run again on recomposition; the WebView is
 * rebuilt only when the adapter changes.
 */
internal fun BackFillAdLoader(adapter: BackFillAdapter, onAdEvent: (AdState) -> Unit) = implicitReceiver@{ frameLayout: FrameLayout ->
    if ((frameLayout.getChildAt(0) as? WebView)?.tag === adapter) return@implicitReceiver
    val forwarder = BackFillAdEventForwarder(onAdEvent)

    // Creating the WebView can throw, for example when the WebView provider cannot be loaded. In
    // that case an AdError is sent and the frame is left unchanged. If the throwable has no
    // message, the error text is the string "null".
    val webView = runCatching {
        WebView(frameLayout.context)
    }.getOrElse {
        adapter.logError(it, "BackFillAdapter.loadAd")
        forwarder(AdError(it.message.toString()))
        return@implicitReceiver
    }

    val layoutParams: ViewGroup.LayoutParams = frameLayout.layoutParams
    // This replaces the height that BackFillAdViewFactory set from initialAdHeight with a fixed 50
    // dp.
    layoutParams.height = ListUtils.dpToPx(50, frameLayout.context)
    frameLayout.layoutParams = layoutParams

    webView.alpha = 0.99f
    webView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ListUtils.dpToPx(50, webView.context)
    )

    webView.webViewClient = BackFillWebViewClient(
        forwarder,
        webView,
        adapter
    )

    adapter.webView = webView
    // The guard at the top of the loader compares this tag with the adapter, so a later update
    // with the same adapter returns early.
    webView.tag = adapter

    // Add WebView to the FrameLayout
    val oldWebViews = (0 until frameLayout.childCount).map { frameLayout.getChildAt(it) }.filterIsInstance<WebView>()
    frameLayout.removeAllViews()
    oldWebViews.forEach { it.destroy() }
    frameLayout.addView(webView)

    // Load URL in the WebView
    webView.loadUrl("${adapter.url}?${adapter.query}")

    // This is sent as soon as loadUrl is called, not when the page finishes loading.
    forwarder(AdLoadedEvent)
}
