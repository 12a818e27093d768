package com.selterex.app.compose.component.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.f0_2
import d0.e_2
import kotlin.jvm.internal.Lambda

// Draws the content only once the text size has settled.
internal class AutoResizeTextDrawContent(
    private val `$readyToDraw`: MutableState<Boolean>,
) : Lambda<Unit>(1), (e_2) -> Unit {
    /**
     * Called on each draw pass of the text.
     */
    override fun invoke(drawScope: e_2) {
        val shouldDraw = `$readyToDraw`.value
        // While the size is still being searched, nothing is drawn, so the intermediate oversized
        // frames never show.
        if (shouldDraw) {
            (drawScope as f0_2).a()
        }
    }
}
