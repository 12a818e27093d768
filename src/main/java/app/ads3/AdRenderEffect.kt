/*
 * Serves as an update callback for a FrameLayout. It compares the id remembered in slotState with
 * the current UniqueAdSlot's id. Only when they differ does it record the new id, build the i1_2
 * task from the frame, renderer, slot and sizing values, and keep c0_2.D's result in jobHolder.
 */
package app.ads3

import android.widget.FrameLayout
import ads.mediation.AdRenderer
import ads2.UniqueAdSlot
import analytics.events.AdViewCallback
import app.functions.l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i1_2
import app.functions2.a1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import pq.c0_2
import androidx.compose.ui.unit.Density

class AdRenderEffect(
    val adState: UniqueAdSlot,
    val jobHolder: Ref.ObjectRef<Any?>,
    val adRenderer: AdRenderer,
    val scope: AdViewCallback,
    val width: Int,
    val composableScope: CoroutineScope,
    val density: Density,
    val debugText: String,
    val onAdEvent: l_2<Any, Any?>,
    val slotState: a1<Any?>,
) : l_2<Any, Any> {
    override fun invoke(view: Any): Any {
        val frameLayout = view as FrameLayout
        // Only starts a new render when the slot id has changed.
        if ((slotState.value as String?) != adState.uniqueId) {
            // Recording the id first makes repeat calls with the same slot do nothing: ids a then
            // a build one task, a then b build two.
            slotState.value = adState.uniqueId
            val adSlot = adState.adSlot
            jobHolder.element = c0_2.D(
                composableScope,
                null,
                null,
                i1_2(frameLayout, adRenderer, adSlot, scope, width, onAdEvent, density, debugText, null),
                3,
            )
        }
        return Unit
    }
}
