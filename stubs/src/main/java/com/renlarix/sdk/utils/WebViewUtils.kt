// Stand-in for the Renlarix ad SDK's web view helpers (the SDK is not served): no request is intercepted, so the
// web view loads each one itself.
package com.renlarix.sdk.utils

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse

object WebViewUtils {
    @Suppress("UNUSED_PARAMETER")
    fun shouldInterceptRequest(context: Context, uri: Uri?): WebResourceResponse? = null
}
