package app.domain.analytics

import com.selterex.domain.model.ads.AdScreen

/**
 * One ad price report. The screen is null when no AdScreen is tied to the event.
 */
data class AdPriceEvent(
    val price: Float,
    val currency: String,
    val reportTag: String,
    val adCode: String,
    val screen: AdScreen?,
)
