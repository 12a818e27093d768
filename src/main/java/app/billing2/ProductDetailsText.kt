/*
 * Reads a subscription's display price and period from its first offer's first pricing phase; both
 * return null without one.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails

/** The price of the subscription's first pricing phase, as the store formats it ("$2.99"). */
fun ProductDetails.formattedPrice(): String? = firstPricingPhase()?.formattedPrice

/** The billing period of the first pricing phase as shown under the price; null for a period not named here. */
fun ProductDetails.formattedPeriod(): String? = when (firstPricingPhase()?.billingPeriod) {
    "P1W" -> "per week"
    "P1M" -> "per month"
    "P3M" -> "per 3 months"
    "P6M" -> "per 6 months"
    "P1Y" -> "per year"
    else -> null
}

/**
 * Null when the product has no subscription offers, as for one-time products, or when its first
 * offer lists no phases.
 */
private fun ProductDetails.firstPricingPhase(): ProductDetails.PricingPhase? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
