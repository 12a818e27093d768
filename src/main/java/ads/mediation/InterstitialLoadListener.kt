/*
 * Receives interstitial load results. Errors go to the show handler as AdFailedEvent, a response's
 * price is kept in priceRef, and the value passed to e is stored in controllerRef with an
 * InterstitialNimbusListener attached. While the scope is inactive, errors and responses are
 * dropped, and e calls a() on its argument instead of keeping it.
 */
package ads.mediation

import app.util.AppLogger
import com.valtator.NimbusError
import ads2.AdFailedEvent
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

class InterstitialLoadListener(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val controllerRef: Ref.ObjectRef<wb.b_2?>,
    private val callback: ads2.InterstitialShowHandler,
    private val priceRef: Ref.ObjectRef<Float?>,
    private val slot: com.selterex.domain.model.ads.AdSlot
) : zb.r_2, wb.o1_2, sb.c_2 {

    override fun a(error: NimbusError) {
        if (scope.isActive) {
            AppLogger.error(javaClass, "$slot onError: $error")
            callback.invoke(AdFailedEvent(error.toString()))
        }
    }

    override fun b(response: zb.s_2) {
        val resp = response.a
        if (scope.isActive) {
            priceRef.element = resp.e
            AppLogger.info(javaClass, "$slot: ${ResponseFormatter.format(resp)}")
        }
    }

    override fun e(controller: wb.b_2) {
        if (scope.isActive) {
            controller.j(0)
            controllerRef.element = controller
            controller.d.add(
                InterstitialNimbusListener(callback, priceRef, slot)
            )
        } else {
            controller.a()
        }
    }
}
