/*
 * Models a past game's result for kotlinx serialization, with compact one- or two-letter keys and
 * custom serializers for the date and the three outcome fields.
 */
package com.selterex.domain.model.game

import app.model.serial.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * No property has a default, so every key is required when decoding; nullable ones still need a
 * value, which may be null.
 */
@Serializable
data class PreviousGameResults(
    @SerialName("i")
    val gameId: Int,
    @SerialName("d")
    @Serializable(with = InstantSerializer::class)
    val date: Instant,
    @SerialName("h")
    val homeTeamId: Int,
    @SerialName("a")
    val awayTeamId: Int,
    @SerialName("r")
    val result: String,
    @SerialName("w")
    val winningTeamId: Int?,
    @SerialName("o")
    @Serializable(with = GameOutcomeSerializer::class)
    val outcome: GameOutcome?,
    @SerialName("s")
    val spread: String?,
    @SerialName("so")
    @Serializable(with = GameSpreadOutcomeSerializer::class)
    val spreadOutcome: GameSpreadOutcome?,
    @SerialName("t")
    val total: String?,
    @SerialName("to")
    @Serializable(with = GameTotalOutcomeSerializer::class)
    val totalOutcome: GameTotalOutcome?
)
