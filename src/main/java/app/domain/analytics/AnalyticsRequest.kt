/*
 * Bundles ad price events with debug and session ids, serialized under one-letter keys; version
 * defaults to 1.
 */
package app.domain.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selterex.domain.request.AnalyticsRequest")
data class AnalyticsRequest(
    @SerialName("d") val debugId: String,
    @SerialName("s") val sessionId: String,
    @SerialName("v") val version: Int = 1,
    @SerialName("p") val adPriceEvents: List<AdPriceEvent>
)
