/*
 * Wraps each reported price and currency in an AdPriceEvent and passes it to callback.
 */
package ads.mediation

import ads2.AdEvent
import ads2.AdPriceEvent

class PriceCallback(
    private val kind: Int,
    private val callback: (AdEvent) -> Unit,
) : (Float, String) -> Unit {

    override fun invoke(price: Float, currency: String) {
        when (kind) {
            0 -> callback(AdPriceEvent(price, currency))
            else -> callback(AdPriceEvent(price, currency))
        }
    }
}
