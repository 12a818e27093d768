package com.selterex.domain.response

import com.selterex.domain.model.game.Game
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to defaults: an empty server time, null games.
 */
@Serializable
class LiveGamesResponse(
    @SerialName("dt") val serverTime: String = "",
    val games: List<Game>? = null,
)
