/*
 * Describes one football scoring entry, which kotlinx.serialization decodes from short keys such
 * as "t" and "sh".
 */
package com.selterex.domain.model.game.plays.football

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes and leaves that
 * field null.
 */
@Serializable
data class FootballScore(
    @SerialName("t")
    val time: String? = null,
    @SerialName("q")
    val quarter: Int? = null,
    @SerialName("d")
    val description: String? = null,
    @SerialName("ds")
    val driveSummary: String? = null,
    @SerialName("st")
    val scoreType: FootballScoreType? = null,
    @SerialName("tm")
    val teamId: Int? = null,
    @SerialName("sh")
    val homeScore: Int? = null,
    @SerialName("sa")
    val awayScore: Int? = null,
)
