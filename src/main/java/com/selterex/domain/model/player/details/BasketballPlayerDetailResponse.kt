/*
 * Holds the basketball player detail payload: shared info, stats and summary, plus college info.
 */
package com.selterex.domain.model.player.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "b" here is the class type tag, separate from baseball's "b" property key.
 */
@Serializable
@SerialName("b")
data class BasketballPlayerDetailResponse(
    @SerialName("i")
    override val info: PlayerInfoResponse?,
    @SerialName("s")
    override val stats: List<PlayerStatsCategory>?,
    @SerialName("u")
    override val summary: PlayerDetailSummary?,
    @SerialName("c")
    val collegeInfo: PlayerCollegeInfoResponse?,
) : PlayerDetailResponse
