/*
 * Creates a new FrameLayout to host an Amazon ad for each Context it receives, sizing its height
 * from the stored initial height and density.
 */
package com.selterex.app.compose.component.ad

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.play.core.appupdate.b_2

internal class AmazonAdFrameFactory(private val initialAdHeight: Int, private val density: Float) : (Context) -> View {
    override fun invoke(context: Context): View {
        val frameLayout = FrameLayout(context)
        // Full width, height in pixels, gravity top | center horizontal
        frameLayout.setLayoutParams(FrameLayout.LayoutParams(-1, b_2.K0(initialAdHeight * density), 49))
        return frameLayout
    }
}
