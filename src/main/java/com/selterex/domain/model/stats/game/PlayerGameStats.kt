/*
 * Describes one player's row in a game stats section: the roster player and that player's stats as
 * strings.
 */
package com.selterex.domain.model.stats.game

import com.selterex.domain.model.stats.RosterPlayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerGameStats(
    @SerialName("p") val player: RosterPlayer,
    @SerialName("s") val stats: List<String>,
)
