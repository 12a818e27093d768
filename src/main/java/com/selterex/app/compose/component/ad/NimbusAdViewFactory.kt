/*
 * Creates the FrameLayout for a Nimbus ad, sized from initialAdHeight in dp and aligned to the top
 * start corner.
 */
package com.selterex.app.compose.component.ad

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * The height in pixels is initialAdHeight times density, rounded. For example, 250 × 2.0 = 500.
 * START aligns the view to the left in left-to-right layouts, unlike the centered backfill and
 * Pubmatic frames.
 */
internal fun NimbusAdViewFactory(initialAdHeight: Int, density: Float) = { it: Context ->
    val adView = FrameLayout(it)
    val layoutParams =
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            (initialAdHeight * density).roundToInt()
        )
    layoutParams.gravity = Gravity.TOP or Gravity.START
    adView.layoutParams = layoutParams

    adView
}
