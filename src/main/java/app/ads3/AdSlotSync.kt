/*
 * Packs two unrelated callbacks into one class, chosen by mode. Mode 0 takes a FrameLayout whose
 * first child is an AdMobNativeView. It builds a RenderNativeAdTask only when the slot id changes.
 * Mode 1 takes a pair of j_2 items and updates a float keyed by x in a b0_2. It then returns a z_2
 * built from three callback results and the new float, or a fallback built from two defaults.
 */
package app.ads3

import android.widget.FrameLayout
import ads.mediation.AdRenderer
import ads.mediation.RenderNativeAdTask
import ads2.UniqueAdSlot
import app.functions.l_2
import com.selterex.app.ui.views.ad.AdMobNativeView
import app.functions2.a1
import app.functions2.s2_2
import kotlin.jvm.internal.Ref
import n8.j_2
import o8.i_2
import kotlinx.coroutines.CoroutineScope
import pq.c0_2
import t.b0_2
import app.ui.components2.p0_2
import app.ui.components2.p_2
import app.ui.components2.q0_2
import app.ui.components2.z0
import app.ui.components2.z_2

/**
 * Fields are typed Any because each public constructor reuses them for different types and fixes
 * mode, so the casts in invoke hold only for the matching constructor.
 */
class AdSlotSync private constructor(
    val mode: Int,
    val adState: Any,
    val slotStates: Any,
    val onSlotChanged: Any,
    val onSlotRendered: Any,
    val slotStateFlow: Any,
    val onAdEvent: l_2<Any, Any?>,
    val selectedState: a1<Any?>,
) : l_2<Any, Any> {

    constructor(
        adState: UniqueAdSlot,
        slotStates: Ref.ObjectRef<Any?>,
        onSlotChanged: AdRenderer,
        onSlotRendered: CoroutineScope,
        slotStateFlow: String,
        onAdEvent: l_2<Any, Any?>,
        selectedState: a1<Any?>,
    ) : this(
        mode = 0,
        adState = adState,
        slotStates = slotStates,
        onSlotChanged = onSlotChanged,
        onSlotRendered = onSlotRendered,
        slotStateFlow = slotStateFlow,
        onAdEvent = onAdEvent,
        selectedState = selectedState,
    )

    constructor(
        adState: b0_2<Any?>,
        slotStates: i_2,
        onAdEvent: l_2<Any, Any?>,
        onSlotChanged: l_2<Any, Any?>,
        onSlotRendered: l_2<Any, Any?>,
        slotStateFlow: s2_2<Any?>,
        selectedState: a1<Any?>,
    ) : this(
        mode = 1,
        adState = adState,
        slotStates = slotStates,
        onSlotChanged = onSlotChanged,
        onSlotRendered = onSlotRendered,
        slotStateFlow = slotStateFlow,
        onAdEvent = onAdEvent,
        selectedState = selectedState,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any): Any {
        return when (mode) {
            0 -> {
                val slot = adState as UniqueAdSlot
                val holder = slotStates as Ref.ObjectRef<Any?>
                val adRenderer = onSlotChanged as AdRenderer
                val scope = onSlotRendered as CoroutineScope
                val debugText = slotStateFlow as String
                val frameLayout = arg as FrameLayout
                // Loads into the existing native view only when the slot id has changed.
                if ((selectedState.value as String?) != slot.uniqueId) {
                    selectedState.value = slot.uniqueId
                    // The cast fails if the frame is empty or its first child is another type, so
                    // mode 0 needs a frame already holding the native view.
                    val adView = frameLayout.getChildAt(0) as AdMobNativeView
                    holder.element = c0_2.D(
                        scope,
                        null,
                        null,
                        RenderNativeAdTask(adRenderer, adView, onAdEvent, debugText, null),
                        3,
                    )
                }
                Unit
            }

            else -> {
                val adSlotState = adState as b0_2<Any?>
                val parentMap = slotStates as i_2
                val exitFactory = onSlotChanged as l_2<Any, Any?>
                val renderFactory = onSlotRendered as l_2<Any, Any?>
                val appState = slotStateFlow as s2_2<Any?>
                val pair = arg as p_2<*>
                val slots = (appState.value as List<*>)
                // Only when appState's list contains pair.b() is a value computed; otherwise
                // execution falls through to the fallback at the end.
                if (slots.contains(pair.b())) {
                    val xValue = (pair.b() as j_2).x
                    val index = adSlotState.b(xValue)
                    // When b gives a non-negative index the stored value is read from c; otherwise
                    // d records 0.0f for that x and the count starts from 0.0f.
                    val currentHeight = if (index >= 0) {
                        adSlotState.c[index]
                    } else {
                        adSlotState.d(0.0f, xValue)
                        0.0f
                    }
                    // Worked example with a stored value of 2.0f: equal x on both items keeps
                    // 2.0f; different x with both flags false gives 3.0f; different x with either
                    // flag true gives 1.0f.
                    val newHeight = if ((pair.a() as j_2).x == (pair.b() as j_2).x) {
                        currentHeight
                    } else if (!(parentMap.c.value as Boolean) && !(selectedState.value as Boolean)) {
                        currentHeight + 1.0f
                    } else {
                        currentHeight - 1.0f
                    }
                    // The result is stored under the x of pair.a(), not pair.b(), so a later call
                    // whose pair.b() has that x starts from this value.
                    adSlotState.d(newHeight, (pair.a() as j_2).x)
                    val enterSpec = onAdEvent.invoke(pair) as p0_2
                    val exitSpec = exitFactory.invoke(pair) as q0_2
                    val renderSpec = renderFactory.invoke(pair) as z0
                    return z_2(enterSpec, exitSpec, newHeight, renderSpec)
                }
                androidx.compose.animation.a.c(p0_2.b, q0_2.b)
            }
        }
    }
}
