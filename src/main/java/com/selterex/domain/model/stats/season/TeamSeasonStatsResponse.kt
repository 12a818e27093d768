/*
 * Decoded season stats payload: short serialized keys map to a nullable date string and a nullable
 * list of sections.
 */
package com.selterex.domain.model.stats.season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamSeasonStatsResponse(
    @SerialName("dt") val date: String?,
    @SerialName("s") val sections: List<TeamSeasonStatsSection>?,
)
