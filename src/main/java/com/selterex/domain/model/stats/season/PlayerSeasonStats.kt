/*
 * Serializable row pairing an integer index with string stat values under keys i and s.
 */
package com.selterex.domain.model.stats.season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerSeasonStats(
    @SerialName("i") val playerIndex: Int,
    @SerialName("s") val stats: List<String>,
)
