/*
 * Holds one named stats section decoded from short keys: per-team stats, module-internal header
 * config, and minimum and maximum float lists, either of which may be null.
 */
package com.selterex.domain.model.stats.season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamSeasonStatsSection(
    @SerialName("c") val name: String,
    @SerialName("h") internal val config: List<TeamSeasonStatsBaseConfig>,
    @SerialName("s") val teamStats: List<TeamSeasonStats>,
    @SerialName("m") val minimums: List<Float>?,
    @SerialName("x") val maximums: List<Float>?,
)
