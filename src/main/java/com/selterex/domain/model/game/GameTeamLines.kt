/*
 * Holds one team's betting lines under short JSON keys. Each field defaults to null, so absent
 * keys decode to null, and money line and spread stay unparsed strings.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameTeamLines(
    @SerialName("i") val teamId: Int? = null,
    @SerialName("m") val moneyLine: String? = null,
    @SerialName("s") val spread: String? = null,
    @SerialName("so") val spreadOdds: String? = null,
)
