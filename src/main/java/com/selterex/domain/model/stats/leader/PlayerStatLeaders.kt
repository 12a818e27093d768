/*
 * Groups player leader sections with an optional date and stat type, serialized under short JSON
 * keys.
 */
package com.selterex.domain.model.stats.leader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerStatLeaders(
    @SerialName("dt") val date: String?,
    @SerialName("s") val sections: List<PlayerLeadersSection>,
    @SerialName("y") val statType: String? = null
)
