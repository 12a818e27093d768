package com.selterex.domain.response

import com.selterex.domain.model.game.PreviousGames
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A game's details beside the game itself (the odds tab's): the teams' previous games and their games against
 * each other. Only the field the tree reads (`previousGames`).
 */
@Serializable
data class GameDetailsResponse(
    @SerialName("p") val previousGames: PreviousGames? = null,
)
