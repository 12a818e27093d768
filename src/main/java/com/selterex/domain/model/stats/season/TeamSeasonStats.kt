package com.selterex.domain.model.stats.season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamSeasonStats(
    /**
     * Team ID
     */
    @SerialName("t")
    val teamId: Int,

    /**
     * The current stat type for all values in `stats`, `opponentStats`,
     * and `ranks`
     */
    @SerialName("y")
    internal val statType: String?,

    /**
     * Season stats
     */
    @SerialName("s")
    val stats: List<String>,

    /**
     * Opponent team season stats
     */
    @SerialName("o")
    val opponentStats: List<String>?,

    /**
     * Team season rankings
     */
    @SerialName("r")
    val ranks: List<Int>?,

    /**
     * Opponent team season rankings
     */
    @SerialName("q")
    val opponentRanks: List<Int>?,
)
