/*
 * Groups a game's team stat rows under a label, as the server sends them.
 */
package com.selterex.domain.model.stats.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamGameStatsSection(
    @SerialName("l") val label: String,
    @SerialName("s") val stats: List<TeamGameStat>,
)
