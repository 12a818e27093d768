/*
 * Holds one team's season player statistics as a serializable record whose JSON keys are short
 * codes instead of the property names.
 */
package com.selterex.domain.model.stats.season

import com.selterex.domain.model.stats.RosterPlayer
import com.selterex.domain.response.LegendKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only teamId and legendKey have no default, so callers must pass both; missing sections become an
 * empty list, while roster and depth chart stay null.
 */
@Serializable
data class PlayerStats(
    @SerialName("t") val teamId: Int,
    @SerialName("r") val roster: List<RosterPlayer>? = null,
    @SerialName("s") val sections: List<PlayerSeasonStatsSection> = emptyList(),
    @SerialName("d") val depthChart: List<DepthChartPosition>? = null,
    @SerialName("in") val hasInjuryData: Boolean = false,
    @SerialName("y") internal val statType: String? = null,
    @SerialName("l") val legendKey: LegendKey?,
)
