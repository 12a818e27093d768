/*
 * Holds the baseball player detail payload: the shared info, stats and summary, plus debut date,
 * batting and throwing hands.
 */
package com.selterex.domain.model.player.details

import app.model.serial.LocalDateSerializer
import com.selterex.domain.model.stats.Hand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * "m" is this variant's type tag; with default Json settings every nullable key without a default
 * must still appear, and debutDate uses LocalDateSerializer.
 */
@Serializable
@SerialName("m")
data class BaseballPlayerDetailResponse(
    @SerialName("i")
    override val info: PlayerInfoResponse?,

    @SerialName("s")
    override val stats: List<PlayerStatsCategory>?,

    @SerialName("u")
    override val summary: PlayerDetailSummary?,

    @SerialName("d")
    @Serializable(with = LocalDateSerializer::class)
    val debutDate: LocalDate?,

    @SerialName("b")
    val bats: Hand?,

    @SerialName("t")
    val throws: Hand?,
) : PlayerDetailResponse
