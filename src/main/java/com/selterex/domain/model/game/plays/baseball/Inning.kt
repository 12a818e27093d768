/*
 * Serializable record of one inning half: its number, top or bottom half, plays, a team id and
 * both scores.
 */
package com.selterex.domain.model.game.plays.baseball

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class Inning(
    @SerialName("i") val number: Int = 0,
    @SerialName("b") val bottom: Boolean = false,
    @SerialName("p") val plays: List<BaseballPlay>? = null,
    @SerialName("t") val teamId: Int? = null,
    @SerialName("h") val homeScore: Int? = null,
    @SerialName("a") val awayScore: Int? = null,
)
