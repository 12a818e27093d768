/*
 * Ad event reporting an ad's price in cents and its currency.
 */
package ads2

data class AdPriceEvent(
    val cents: Float,
    val currency: String,
) : AdEvent {
  override fun toString(): String = "Price(cents=$cents, currency=$currency)"
}
