/*
 * Describes one block of a game's player stats: its label, the column headers, the away and home
 * players, and an optional orderPlayers value. Either side's list may be absent.
 */
package com.selterex.domain.model.stats.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerGameStatSection(
    @SerialName("l") val label: String,
    @SerialName("h") val headers: List<String>,
    @SerialName("ap") val awayPlayers: List<PlayerGameStats>? = null,
    @SerialName("hp") val homePlayers: List<PlayerGameStats>? = null,
    @SerialName("o") val orderPlayers: Int? = null,
)
