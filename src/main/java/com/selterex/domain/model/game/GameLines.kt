/*
 * Models a game's over/under odds, total and per-team lines, read from one-letter JSON keys.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null, or to an empty list for team lines.
 */
@Serializable
data class GameLines(
    @SerialName("o") val overOdds: String? = null,
    @SerialName("u") val underOdds: String? = null,
    @SerialName("t") val total: String? = null,
    @SerialName("to") val teamLines: List<GameTeamLines> = emptyList(),
)
