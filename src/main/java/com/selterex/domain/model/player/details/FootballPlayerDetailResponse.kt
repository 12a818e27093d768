/*
 * Holds a football player's details: shared info, stats and summary plus college info, all
 * nullable, serialized under one-letter keys.
 */
package com.selterex.domain.model.player.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "f" identifies this class when it is serialized polymorphically.
 */
@Serializable
@SerialName("f")
data class FootballPlayerDetailResponse(
    @SerialName("i")
    override val info: PlayerInfoResponse?,
    @SerialName("s")
    override val stats: List<PlayerStatsCategory>?,
    @SerialName("u")
    override val summary: PlayerDetailSummary?,
    /** College info. */
    @SerialName("c")
    val collegeInfo: PlayerCollegeInfoResponse?,
) : PlayerDetailResponse
