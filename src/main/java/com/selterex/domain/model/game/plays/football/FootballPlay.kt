/*
 * Holds one football play as read by kotlinx.serialization, with each property taken from a short
 * key such as t or q.
 */
package com.selterex.domain.model.game.plays.football

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every property is nullable with a null default, so a key missing from the input leaves that
 * property null instead of failing decoding; only scoreType is converted through
 * FootballScoreTypeSerializer.
 */
@Serializable
data class FootballPlay(

    /** Time of play */
    @SerialName("t")
    val time: String? = null,

    /** Quarter */
    @SerialName("q")
    val quarter: Int? = null,

    /** Yard line */
    @SerialName("y")
    val yardLine: String? = null,

    /** Down */
    @SerialName("dw")
    val down: Int? = null,

    /** Yards to go */
    @SerialName("tg")
    val yardsToGo: Int? = null,

    /** Detailed description */
    @SerialName("d")
    val description: String? = null,

    /** Summary */
    @SerialName("su")
    val summary: String? = null,

    /** Scoring play */
    @SerialName("sp")
    val scoringPlay: Boolean? = null,

    /** Score type */
    @SerialName("st")
    @Serializable(FootballScoreTypeSerializer::class)
    val scoreType: FootballScoreType? = null,

    /** Event indicator */
    @SerialName("ie")
    val isEvent: Boolean? = null,
)
