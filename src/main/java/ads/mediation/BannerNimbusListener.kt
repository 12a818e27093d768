/*
 * Turns ad events for a banner into callbacks by enum ordinal. Ordinal 0 sends AdShownEvent, 1
 * sends an AdPriceEvent in USD from priceRef, 2 sends AdClickedEvent, and 10 writes a log line.
 */
package ads.mediation

import app.util.AppLogger
import com.valtator.NimbusError
import ads2.AdFailedEvent
import ads2.AdPriceEvent
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

class BannerNimbusListener(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val callback: (Any) -> Unit,
    private val slot: com.selterex.domain.model.ads.AdSlot,
    private val priceRef: Ref.ObjectRef<Float?>,
    private val tag: String
) : wb.a {

    override fun a(error: NimbusError) {
        if (scope.isActive) {
            callback.invoke(AdFailedEvent(error.toString()))
        }
    }

    // Only ordinals 0, 1, 2 and 10 of the ad event enum are handled; the rest are ignored.
    override fun d(e: wb.c_2) {
        when (e.ordinal) {
            0 ->
                if (scope.isActive) callback.invoke(ads2.AdShownEvent)

            1 -> {
                if (scope.isActive) {
                    AppLogger.info(javaClass, "$slot: impression")
                    // With a stored price of 1.25, the callback gets AdPriceEvent(1.25, "USD"). A
                    // null price sends nothing.
                    priceRef.element?.let { price ->
                        callback.invoke(AdPriceEvent(price, "USD"))
                    }
                }
            }

            // Unlike the other cases, clicks are forwarded without checking scope.isActive, so
            // they still reach the callback after cancellation.
            2 ->
                callback.invoke(ads2.AdClickedEvent)

            10 ->
                if (scope.isActive) AppLogger.info(javaClass, "$slot destroyed adEvent, $tag")
        }
    }
}
