/*
 * Wraps a given WebView for embedding in Compose. One function returns a factory that places the
 * WebView full-size in a fresh FrameLayout; the other returns an effect body that delegates
 * cleanup to WebViewDisposable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.WebViewDisposable

internal fun WebViewFactory(webView: WebView): (Context) -> View = { ctx ->
    FrameLayout(ctx).apply {
        webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            visibility = View.VISIBLE
        }
        // Both -1 values are MATCH_PARENT; addView throws if the WebView still has another parent.
        addView(webView, ViewGroup.LayoutParams(-1, -1))
    }
}

internal fun WebViewDisposableEffect(webView: WebView): DisposableEffectScope.() -> DisposableEffectResult = {
    WebViewDisposable(webView)
}
