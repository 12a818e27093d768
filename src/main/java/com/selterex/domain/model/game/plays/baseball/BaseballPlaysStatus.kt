/*
 * Serializable snapshot of the current at-bat under short JSON keys: pitcher, batter, on-deck
 * batter and pitch list.
 */
package com.selterex.domain.model.game.plays.baseball

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher

/**
 * All fields default to null, so any key may be absent when decoding.
 */
@Serializable
data class BaseballPlaysStatus(
    @SerialName("cp") val pitcher: Pitcher? = null,
    @SerialName("cb") val batter: Batter? = null,
    @SerialName("od") val onDeck: Batter? = null,
    @SerialName("pc") val pitches: List<Pitch>? = null
)
