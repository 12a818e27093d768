/*
 * Holds a hockey player's details: shared info, stats and summary plus hand, all nullable, under
 * one-letter keys.
 */
package com.selterex.domain.model.player.details

import com.selterex.domain.model.stats.Hand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name "h" names this subtype and is separate from the hand property's "h" key.
 */
@Serializable
@SerialName("h")
data class HockeyPlayerDetailResponse(
    @SerialName("i")
    override val info: PlayerInfoResponse?,
    @SerialName("s")
    override val stats: List<PlayerStatsCategory>?,
    @SerialName("u")
    override val summary: PlayerDetailSummary?,
    /** Player hand. */
    @SerialName("h")
    val hand: Hand?,
) : PlayerDetailResponse
