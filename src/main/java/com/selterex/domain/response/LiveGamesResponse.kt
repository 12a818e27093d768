/*
 * Decodes live-game updates: server time, team records, game ids to remove, and games.
 */
package com.selterex.domain.response

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.TeamRecord
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so missing keys still decode.
 */
@Serializable
class LiveGamesResponse(
    @SerialName("dt") val serverTime: String = "",
    @SerialName("tr") val teamRecords: Map<Int, TeamRecord>? = null,
    @SerialName("rg") val gameIdsToRemove: List<Int>? = null,
    val games: List<Game>? = null,
)
