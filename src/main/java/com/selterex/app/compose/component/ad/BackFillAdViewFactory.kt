/*
 * Creates the FrameLayout that holds the backfill WebView, sized from initialAdHeight in dp.
 */
package com.selterex.app.compose.component.ad

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * The height in pixels is initialAdHeight times density, rounded. For example, 50 × 2.75 = 137.5
 * becomes 138. TOP or CENTER keeps TOP on the vertical axis and centers the view horizontally.
 */
internal fun BackFillAdViewFactory(initialAdHeight: Int, density: Float) = { it: Context ->
    val adView = FrameLayout(it)
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        (initialAdHeight * density).roundToInt()
    )
    layoutParams.gravity = Gravity.TOP or Gravity.CENTER
    adView.layoutParams = layoutParams

    adView
}
