/*
 * Holds one ad price report: price, currency, tag, ad code, and a nullable screen serialized
 * through AdScreenTrackSerializer.
 */
package app.domain.analytics

import com.selterex.domain.model.ads.AdScreen
import kotlinx.serialization.Serializable

@Serializable
data class AdPriceEvent(
    val price: Float,
    @Serializable(with = AdScreenTrackSerializer::class) val screen: AdScreen?,
    val currency: String,
    val reportTag: String,
    val adCode: String,
)
