/*
 * Forwards interstitial ad events to the show handler by enum ordinal. It sends shown, the price
 * from priceRef in USD when one was stored, and clicked, and logs the destroy event.
 */
package ads.mediation

import app.util.AppLogger
import com.valtator.NimbusError
import ads2.AdFailedEvent
import ads2.AdPriceEvent
import kotlin.jvm.internal.Ref

class InterstitialNimbusListener(
    private val callback: ads2.InterstitialShowHandler,
    private val priceRef: Ref.ObjectRef<Float?>,
    private val slot: com.selterex.domain.model.ads.AdSlot
) : wb.a {

    /**
     * Neither method checks a scope, so events still reach the handler after the load coroutine is
     * cancelled.
     */
    override fun a(error: NimbusError) {
        callback.invoke(AdFailedEvent(error.toString()))
    }

    // Only ordinals 0, 1, 2 and 10 of the ad event enum are handled; the rest are ignored.
    override fun d(e: wb.c_2) {
        when (e.ordinal) {
            0 ->
                callback.invoke(ads2.AdShownEvent)

            1 -> {
                priceRef.element?.let { price ->
                    callback.invoke(AdPriceEvent(price, "USD"))
                }
            }

            2 ->
                callback.invoke(ads2.AdClickedEvent)

            10 ->
                AppLogger.info(javaClass, "$slot destroyed adEvent")
        }
    }
}
