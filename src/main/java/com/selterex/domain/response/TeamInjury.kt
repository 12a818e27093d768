/*
 * Lists one team's injured players. The team id is required, and the player list may be absent.
 */
package com.selterex.domain.response

import com.selterex.domain.model.stats.RosterPlayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamInjury(
    @SerialName("t") val teamId: Int,
    @SerialName("p") val players: List<RosterPlayer>? = null,
)
