/*
 * Describes one play decoded from short JSON keys: team, clock, description, event, flag, period
 * and both teams' scores. Any missing key reads as null.
 */
package com.selterex.domain.model.game.plays

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Play(
    @SerialName("tm") val teamId: Int? = null,
    @SerialName("t") val time: String? = null,
    @SerialName("d") val description: String? = null,
    @SerialName("e") val event: String? = null,
    @SerialName("f") val flag: String? = null,
    @SerialName("p") val period: Int? = null,
    @SerialName("a") val awayScore: Int? = null,
    @SerialName("h") val homeScore: Int? = null,
)
