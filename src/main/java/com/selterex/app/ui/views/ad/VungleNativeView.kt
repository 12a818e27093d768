/*
 * FrameLayout for a native ad layout, with a lazily created view binding. Detaching from the
 * window logs a message and then runs the default handling. Inflation finishes with the default
 * behavior only.
 */
package com.selterex.app.ui.views.ad

import adbinding.VungleNativeViewBinding
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util.AppLogger

class VungleNativeView(context: Context, attributes: AttributeSet?) :
    FrameLayout(context, attributes, DEFAULT_VALUE) {

    private val binding by lazy {
        VungleNativeViewBinding.bind(this)
    }

    override fun onDetachedFromWindow() {
        AppLogger.info(AppLogger.tagFor(this), "destroying native ad")
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
