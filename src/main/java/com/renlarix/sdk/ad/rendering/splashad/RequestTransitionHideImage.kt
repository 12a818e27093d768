/*
 * Ends the splash transition by making the controller's web view visible and then detaching the
 * given image view from its parent. Any Throwable thrown along the way is logged and swallowed, so
 * invoking it never throws.
 */
package com.renlarix.sdk.ad.rendering.splashad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy

class RequestTransitionHideImage(
        private val imageView: ImageView?,
        private val controller: SplashAdController
) : () -> Unit {

    override fun invoke() {
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            controller.webView.visibility = View.VISIBLE
            // A null image view, or one with no ViewGroup parent, leaves nothing to remove.
            val group = imageView?.parent as? ViewGroup
            group?.removeView(imageView)
        } catch (e: Throwable) {
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }
}
