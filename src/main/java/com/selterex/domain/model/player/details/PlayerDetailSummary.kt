package com.selterex.domain.model.player.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds a player's summary block: a type, a list of labels and a list of stat strings, stored
 * under the serialized keys "t", "l" and "s".
 */
@Serializable
data class PlayerDetailSummary(
    @SerialName("t") val type: String?,
    @SerialName("l") val labels: List<String>?,
    @SerialName("s") val stats: List<String>?,
)
