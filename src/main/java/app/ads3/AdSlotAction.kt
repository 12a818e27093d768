/*
 * Turns a two-argument action into a one-argument callback. Each AdEvent is passed on with the
 * adSlot read from the UniqueAdSlot at call time.
 */
package app.ads3

import ads2.AdEvent
import ads2.UniqueAdSlot
import app.functions.l_2
import com.selterex.domain.model.ads.AdSlot
import kotlin.jvm.functions.Function2

class AdSlotAction(
    val action: Function2<AdEvent, AdSlot, Any?>,
    val adState: UniqueAdSlot,
    val mode: Int,
) : l_2<AdEvent, Unit> {
    override fun invoke(event: AdEvent): Unit {
        return when (mode) {
            else -> {
                val adSlot = adState.adSlot
                action.invoke(event, adSlot)
                Unit
            }
        }
    }
}
