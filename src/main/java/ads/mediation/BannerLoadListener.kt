/*
 * Receives load results for a banner. Errors become AdFailedEvent, a response stores its price in
 * priceRef, and the value passed to e is kept in controllerRef with a BannerNimbusListener
 * attached. Every branch checks scope.isActive so a cancelled load reports nothing. A value that
 * reaches e after cancellation gets a() called on it instead of being kept.
 */
package ads.mediation

import android.view.ViewGroup
import app.util.AppLogger
import com.valtator.NimbusError
import com.selterex.domain.model.ads.getHeight
import ads2.AdFailedEvent
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class BannerLoadListener(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val controllerRef: Ref.ObjectRef<wb.b_2?>,
    private val appInfo: analytics.events.AdViewCallback,
    private val container: ViewGroup,
    private val slot: com.selterex.domain.model.ads.AdSlot,
    private val tag: String,
    private val callback: (Any) -> Unit,
    private val priceRef: Ref.ObjectRef<Float?>,
    private val sizeProvider: ScreenMetrics
) : zb.r_2, wb.o1_2, sb.c_2 {

    override fun a(error: NimbusError) {
        if (scope.isActive) {
            AppLogger.error(javaClass, "$slot onError: $error, $tag")
            callback.invoke(AdFailedEvent(error.toString()))
        }
    }

    override fun b(response: zb.s_2) {
        val resp = response.a
        if (scope.isActive) {
            // BannerNimbusListener reads this on an impression. If no response arrives first, no
            // price event is sent.
            priceRef.element = resp.e
            AppLogger.info(javaClass, "$slot: ${ResponseFormatter.format(resp)}")
        }
    }

    override fun e(controller: wb.b_2) {
        if (scope.isActive) {
            controller.j(0)
            controllerRef.element = controller
            controller.d.add(
                BannerNimbusListener(scope, callback, slot, priceRef, tag)
            )
            if (appInfo !is ads2.IndexedInlinePosition) {
                val params = container.layoutParams
                // Sizes the container to the slot height in pixels: with density 2.75 and a height
                // of 50, ceil(137.5) gives 138. This step is skipped when appInfo is an
                // IndexedInlinePosition.
                params.height = ceil(
                    sizeProvider.density * slot.type.getHeight()
                ).toInt()
                container.layoutParams = params
                container.requestLayout()
            }
        } else {
            controller.a()
            AppLogger.error(javaClass, "$slot: nimbusCallback isCancelled, destroying $tag")
        }
    }
}
