/*
 * Kinds of game data that can be available, each serialized as a one-letter code to keep payloads
 * short.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GameAvailableData {
    @SerialName("m")
    Matchup,
    @SerialName("p")
    Plays,
    @SerialName("b")
    Boxscore;
}
