/*
 * Holds optional past game results for the home side, away side and head-to-head, read from
 * single-letter serialized keys.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreviousGames(
    @SerialName("h") val home: List<PreviousGameResults>?,
    @SerialName("a") val away: List<PreviousGameResults>?,
    @SerialName("t") val headToHead: List<PreviousGameResults>?,
)
