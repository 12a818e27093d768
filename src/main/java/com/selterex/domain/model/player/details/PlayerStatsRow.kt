/*
 * Holds one row of a player's statistics for decoding with kotlinx.serialization, mapping each
 * property from the one-letter JSON key in its @SerialName.
 */
package com.selterex.domain.model.player.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes to null. homeGame stays a raw Int.
 */
@Serializable
data class PlayerStatsRow(@SerialName("l") val label: String?,
                          @SerialName("s") val stats: List<String>?,
                          @SerialName("z") val secondary: Int?,
                          @SerialName("t") val teamId: Int?,
                          @SerialName("u") val teamLabel: String?,
                          @SerialName("o") val opponentId: Int?,
                          @SerialName("h") val homeGame: Int?,
                          @SerialName("g") val gameId: Long?)
