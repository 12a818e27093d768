/*
 * Models one category of player leaders, serialized with single-letter JSON keys.
 */
package com.selterex.domain.model.stats.leader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Condition falls back to null when key "c" is absent from the input.
 */
@Serializable
data class PlayerLeadersStat(
    @SerialName("l") val label: String,
    @SerialName("a") val abbreviation: String,
    @SerialName("c") val condition: String? = null,
    @SerialName("p") val players: List<PlayerLeader>
)
