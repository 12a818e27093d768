/*
 * Handles one flow result: on success with non-null HTML, the HTML is loaded into the WebView
 * under a fixed base URL. A null value is logged, and failure results are not handled.
 */
package com.renlarix.videoplayer

import android.webkit.WebView
import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.exception.SuccessResult
import com.renlarix.sdk.logError
import com.renlarix.sdk.rx.FlowCollector

internal class ResultCollector<T>(private val webView: WebView) : FlowCollector<String?> {
    override fun emit(result: Either<Throwable, String?>) {
        if (result is SuccessResult) {
            val html: String? = result.value
            if (html != null) {
                // The base URL gives relative references inside the HTML something to resolve
                // against.
                webView.loadDataWithBaseURL("https://sdk-webview.vendor.example/vast/", html, "text/html", "UTF-8", null)
            } else {
                webView.logError("Can't render VideoPlayer, getSpecificAssetContentFlow returned null")
            }
        }
    }
}
